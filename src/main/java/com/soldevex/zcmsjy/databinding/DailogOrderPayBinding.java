/*
 * Binding type for the dailog_order_pay layout, exposing only the root view. Static inflate
 * methods create a new tree from R.layout.dailog_order_pay, and bind methods attach to a tree that
 * already exists. The short overloads fill in the DataBindingUtil default component and forward to
 * the deprecated ones, which call ViewDataBinding.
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

public abstract class DailogOrderPayBinding extends ViewDataBinding {

  /**
   * The subclass supplies 0 local fields, as the layout has nothing to observe.
   */
  protected DailogOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DailogOrderPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogOrderPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root, when given, only supplies layout parameters unless attachToRoot is true.
    return ViewDataBinding.<DailogOrderPayBinding>inflateInternal(inflater, R.layout.dailog_order_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DailogOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogOrderPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root is null and attachToRoot false, so the returned tree has no parent.
    return ViewDataBinding.<DailogOrderPayBinding>inflateInternal(inflater, R.layout.dailog_order_pay, null, false, component);
  }

  @NonNull
  public static DailogOrderPayBinding bind(@NonNull View view) {
    // For a view already built from this layout; no inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogOrderPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Result from the base helper is cast to this type.
    return (DailogOrderPayBinding)bind(component, view, R.layout.dailog_order_pay);
  }
}
