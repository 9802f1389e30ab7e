/*
 * Binding for the tra_detail_item row: it holds the row's three TextViews and a bindable click
 * listener, and its static inflate and bind methods build instances through ViewDataBinding. The
 * concrete subclass implements setListener and applies the listener to the row's root view when
 * bindings execute. Callers therefore set the listener on the binding and let the rebind install
 * it, rather than setting click handlers on the views themselves.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class TraDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCreateDate;
  @NonNull
  public final android.widget.TextView tvPrice;
  @NonNull
  public final android.widget.TextView tvTitle;
  /**
   * Written only through setListener and read back by getListener, which returns null until a
   * listener is set.
   */
  @Bindable
  protected android.view.View.OnClickListener mListener;

  protected TraDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvCreateDate
      , android.widget.TextView tvPrice
      , android.widget.TextView tvTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCreateDate = tvCreateDate;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * The non-deprecated overloads differ from the deprecated ones only in passing DataBindingUtil's
   * default component.
   */
  @NonNull
  public static TraDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TraDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TraDetailItemBinding>inflateInternal(inflater, R.layout.tra_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static TraDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TraDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated row stays detached and the caller adds
    // it to a container.
    return ViewDataBinding.<TraDetailItemBinding>inflateInternal(inflater, R.layout.tra_detail_item, null, false, component);
  }

  @NonNull
  public static TraDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TraDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from tra_detail_item; the cast holds because the layout id
    // selects this binding type.
    return (TraDetailItemBinding)bind(component, view, R.layout.tra_detail_item);
  }
}
