/*
 * Typed binding for the activity_charge_price_item layout. It exposes the layout's id views as
 * final fields, plus one bindable click listener. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_charge_price_item. The binding
 * returned is the one that implements setListener.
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

public abstract class ActivityChargePriceItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLeft;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRight;
  @NonNull
  public final android.widget.ImageView imageView5;
  @NonNull
  public final android.widget.TextView tvCoinAcomunt;
  @NonNull
  public final android.widget.TextView tvPrice;
  /**
   * Written by setListener; the getter returns whatever was last set, and null until then.
   */
  @Bindable
  protected android.view.View.OnClickListener mListener;

  /**
   * Subclasses pass in the views they have already looked up; _localFieldCount is handed on to
   * ViewDataBinding.
   */
  protected ActivityChargePriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clLeft
      , androidx.constraintlayout.widget.ConstraintLayout clRight
      , android.widget.ImageView imageView5
      , android.widget.TextView tvCoinAcomunt
      , android.widget.TextView tvPrice
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.imageView5 = imageView5;
    this.tvCoinAcomunt = tvCoinAcomunt;
    this.tvPrice = tvPrice;
  }

  /**
   * The implementation stores the listener and schedules a rebind so that it reaches the root
   * view.
   */
  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityChargePriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargePriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChargePriceItemBinding>inflateInternal(inflater, R.layout.activity_charge_price_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChargePriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargePriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChargePriceItemBinding>inflateInternal(inflater, R.layout.activity_charge_price_item, null, false, component);
  }

  @NonNull
  public static ActivityChargePriceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChargePriceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChargePriceItemBinding)bind(component, view, R.layout.activity_charge_price_item);
  }
}
