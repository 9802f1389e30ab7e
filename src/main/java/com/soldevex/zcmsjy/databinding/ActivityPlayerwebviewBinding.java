/*
 * Holds typed, final references to the five named views of the activity_playerwebview layout: an
 * ImageView, a RecyclerView, a TwinklingRefreshLayout, a toolbar container View and a RcWebView.
 * No listener or other variable is declared, so the binding gives only view access plus the static
 * inflate and bind entry points. Those entry points route through ViewDataBinding helpers keyed by
 * the layout id.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.soldevex.zcmsjy.R;
import com.soldevex.zcmsjy.view.RcWebView;

public abstract class ActivityPlayerwebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TwinklingRefreshLayout mRefreshLayout;

  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final RcWebView x5webView;

  /**
   * The subclass must supply the views in this order. Each parameter here has a different type, so
   * a wrong slot shows up as a ClassCastException in the subclass cast rather than as a silent
   * swap.
   */
  protected ActivityPlayerwebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNodata, RecyclerView mRecyclerView, TwinklingRefreshLayout mRefreshLayout,
      View mToolBarContainer, RcWebView x5webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNodata = ivNodata;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mToolBarContainer = mToolBarContainer;
    this.x5webView = x5webView;
  }

  @NonNull
  public static ActivityPlayerwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component for callers that do not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerwebviewBinding>inflateInternal(inflater, R.layout.activity_playerwebview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerwebviewBinding>inflateInternal(inflater, R.layout.activity_playerwebview, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_playerwebview instead of creating a new tree.
   */
  public static ActivityPlayerwebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerwebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayerwebviewBinding)bind(component, view, R.layout.activity_playerwebview);
  }
}
