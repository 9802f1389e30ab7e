/*
 * Typed binding for the activity_common_tab_viewpage layout. It exposes a TabLayout, a toolbar
 * container view and a ViewPager, and declares no bindable variables. The static inflate and bind
 * methods all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_common_tab_viewpage.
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

public abstract class ActivityCommonTabViewpageBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout mTabLayout;
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View mToolBarContainer;
  @NonNull
  public final androidx.viewpager.widget.ViewPager mViewPager;

  /**
   * The three views arrive already looked up and are stored unchanged; the other arguments go to
   * ViewDataBinding.
   */
  protected ActivityCommonTabViewpageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.tabs.TabLayout mTabLayout
      , android.view.View mToolBarContainer
      , androidx.viewpager.widget.ViewPager mViewPager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTabLayout = mTabLayout;
    this.mToolBarContainer = mToolBarContainer;
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static ActivityCommonTabViewpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonTabViewpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonTabViewpageBinding>inflateInternal(inflater, R.layout.activity_common_tab_viewpage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonTabViewpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonTabViewpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonTabViewpageBinding>inflateInternal(inflater, R.layout.activity_common_tab_viewpage, null, false, component);
  }

  @NonNull
  public static ActivityCommonTabViewpageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonTabViewpageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommonTabViewpageBinding)bind(component, view, R.layout.activity_common_tab_viewpage);
  }
}
