/*
 * Declares the binding type for activity_my_quan and exposes a tab layout, a toolbar container
 * view and a view pager as final fields, set once from the subclass constructor. The inflate
 * overloads without a component fetch DataBindingUtil's default and forward to the deprecated
 * forms, which inflate R.layout.activity_my_quan through inflateInternal. bind wraps a view
 * already inflated from that layout and casts the result.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class ActivityMyQuanBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout mTabLayout;
  /**
   * The field is typed only as View, so callers who need a specific widget type must cast it
   * themselves.
   */
  @NonNull
  public final android.view.View mToolBarContainer;
  @NonNull
  public final androidx.viewpager.widget.ViewPager mViewPager;

  protected ActivityMyQuanBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.tabs.TabLayout mTabLayout
      , android.view.View mToolBarContainer
      , androidx.viewpager.widget.ViewPager mViewPager
  ) {
    // The base is initialised before the view fields are assigned. The fields are final, so each
    // keeps the view found at construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.mTabLayout = mTabLayout;
    this.mToolBarContainer = mToolBarContainer;
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static ActivityMyQuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyQuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyQuanBinding>inflateInternal(inflater, R.layout.activity_my_quan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyQuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyQuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, leaving the inflated tree unattached.
    return ViewDataBinding.<ActivityMyQuanBinding>inflateInternal(inflater, R.layout.activity_my_quan, null, false, component);
  }

  @NonNull
  public static ActivityMyQuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyQuanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyQuanBinding)bind(component, view, R.layout.activity_my_quan);
  }
}
