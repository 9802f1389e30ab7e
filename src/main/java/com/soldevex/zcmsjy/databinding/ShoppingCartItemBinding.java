/*
 * Exposes the shopping_cart_item layout's container, two images, five text views and a plain view
 * as public fields, plus a click listener variable. inflate creates the tree from the layout, and
 * bind wraps an existing one, each using the default binding component unless one is supplied. The
 * subclass implements setListener and applies the listener to the clickable views when bindings
 * run. getListener returns the stored field.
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

public abstract class ShoppingCartItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout item;
  @NonNull
  public final android.widget.ImageView ivProduct;
  @NonNull
  public final android.widget.ImageView ivSelect;
  @NonNull
  public final android.widget.TextView tvLearnTime;
  @NonNull
  public final android.widget.TextView tvPrice;
  @NonNull
  public final android.widget.TextView tvQuanPrice;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvZkPrice;
  @NonNull
  public final android.view.View view;
  /**
   * Bindable listener written by the subclass's setListener and read by getListener; it may be
   * null.
   */
  @Bindable
  protected android.view.View.OnClickListener mListener;

  /**
   * The parameter order decides which mapped view goes into which field; the subclass fills item
   * from slot 2 and ivSelect from slot 1.
   */
  protected ShoppingCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout item
      , android.widget.ImageView ivProduct
      , android.widget.ImageView ivSelect
      , android.widget.TextView tvLearnTime
      , android.widget.TextView tvPrice
      , android.widget.TextView tvQuanPrice
      , android.widget.TextView tvTitle
      , android.widget.TextView tvZkPrice
      , android.view.View view
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivProduct = ivProduct;
    this.ivSelect = ivSelect;
    this.tvLearnTime = tvLearnTime;
    this.tvPrice = tvPrice;
    this.tvQuanPrice = tvQuanPrice;
    this.tvTitle = tvTitle;
    this.tvZkPrice = tvZkPrice;
    this.view = view;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind.
   */
  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; with attachToRoot true, the new tree is
   * added to root.
   */
  @NonNull
  @Deprecated
  public static ShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShoppingCartItemBinding>inflateInternal(inflater, R.layout.shopping_cart_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShoppingCartItemBinding>inflateInternal(inflater, R.layout.shopping_cart_item, null, false, component);
  }

  /**
   * The view must be the root of a shopping_cart_item tree for the cast in the other overload to
   * hold.
   */
  @NonNull
  public static ShoppingCartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppingCartItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShoppingCartItemBinding)bind(component, view, R.layout.shopping_cart_item);
  }
}
