/*
 * Holds typed, final references to the views of the activity_product_item layout (a
 * RoundedImageView, the name, price and time TextView labels and the clgrade ConstraintLayout)
 * plus an optional click listener. Each static inflate and bind method hands the layout id to a
 * ViewDataBinding helper, which returns the concrete binding that fills these fields through the
 * constructor.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;
import com.soldevex.zcmsjy.view.RoundedImageView;

public abstract class ActivityProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clgrade;

  @NonNull
  public final RoundedImageView ivProduct;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Stays null until the concrete binding's setListener stores one, and getListener returns the
   * stored value.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The concrete binding must pass the views in this order. tvName, tvPrice and tvTime share the
   * TextView type, so swapping them compiles but shows text in the wrong label.
   */
  protected ActivityProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clgrade, RoundedImageView ivProduct, TextView tvName, TextView tvPrice,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clgrade = clgrade;
    this.ivProduct = ivProduct;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Left abstract; what storing the listener triggers is up to the concrete binding.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static ActivityProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers of this overload need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductItemBinding>inflateInternal(inflater, R.layout.activity_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached until the
    // caller adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductItemBinding>inflateInternal(inflater, R.layout.activity_product_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_product_item rather than inflating a new one.
   */
  public static ActivityProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProductItemBinding)bind(component, view, R.layout.activity_product_item);
  }
}
