/*
 * Gives typed access to the views of the activity_common_tab_viewpage_top layout: a tab strip, a
 * view pager, a toolbar container, two guidelines, a constraint container and two text views.
 * Callers get an instance through the static inflate or bind methods. Each of these passes this
 * layout's resource id to the data binding base class. Because this class is abstract, that call
 * returns a concrete subclass, which hands the located views to the protected constructor. No
 * bindable variables are declared, so an instance only holds view references.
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

public abstract class ActivityCommonTabViewpageTopBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout13;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline gl1;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline gl2;
  @NonNull
  public final com.google.android.material.tabs.TabLayout mTabLayout;
  @NonNull
  public final android.view.View mToolBarContainer;
  @NonNull
  public final androidx.viewpager.widget.ViewPager mViewPager;
  @NonNull
  public final android.widget.TextView tvIncome;
  @NonNull
  public final android.widget.TextView tvUse;

  /**
   * Protected so that only a subclass that has already located every view can build it; each
   * argument is stored as given, and _localFieldCount goes to the base class for its
   * observable-field tracking.
   */
  protected ActivityCommonTabViewpageTopBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout13
      , androidx.constraintlayout.widget.Guideline gl1
      , androidx.constraintlayout.widget.Guideline gl2
      , com.google.android.material.tabs.TabLayout mTabLayout
      , android.view.View mToolBarContainer
      , androidx.viewpager.widget.ViewPager mViewPager
      , android.widget.TextView tvIncome
      , android.widget.TextView tvUse
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout13 = constraintLayout13;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.mTabLayout = mTabLayout;
    this.mToolBarContainer = mToolBarContainer;
    this.mViewPager = mViewPager;
    this.tvIncome = tvIncome;
    this.tvUse = tvUse;
  }

  @NonNull
  public static ActivityCommonTabViewpageTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component; with attachToRoot false, root only supplies
    // layout parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonTabViewpageTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding attached to its root view.
    return ViewDataBinding.<ActivityCommonTabViewpageTopBinding>inflateInternal(inflater, R.layout.activity_common_tab_viewpage_top, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonTabViewpageTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonTabViewpageTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ActivityCommonTabViewpageTopBinding>inflateInternal(inflater, R.layout.activity_common_tab_viewpage_top, null, false, component);
  }

  @NonNull
  public static ActivityCommonTabViewpageTopBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonTabViewpageTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base class can match the view to this binding type; a view
    // from another layout will not fit the cast.
    return (ActivityCommonTabViewpageTopBinding)bind(component, view, R.layout.activity_common_tab_viewpage_top);
  }
}
