/*
 * Holds typed references to the views of R.layout.activity_order_detail and one bindable click
 * listener. Its static inflate and bind methods pass that layout id to ViewDataBinding, using
 * DataBindingUtil's default component unless one is given. ActivityOrderDetailBindingImpl fills
 * the final view fields from the tree and applies the listener. Callers inflate or bind first,
 * then set the listener.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.zcmsjy.R;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProductInfo;

  @NonNull
  public final ConstraintLayout clview;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline69;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvActivityPrice;

  @NonNull
  public final TextView tvCancelPay;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDeleteOrder;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvOrdersn;

  @NonNull
  public final TextView tvProuctPrice;

  @NonNull
  public final TextView tvQuanPrice;

  @NonNull
  public final TextView tvWaitPay;

  @NonNull
  public final TextView tyTopay;

  /**
   * Typed as a ConstraintLayout, not a plain View, despite its name.
   */
  @NonNull
  public final ConstraintLayout view1;

  /**
   * The only bindable variable, set through setListener and null until then;
   * ActivityOrderDetailBindingImpl hands it to mRecyclerView alone.
   */
  @Bindable
  protected OnClickListener mListener;

  /**
   * Views arrive in field order. Runs of same-typed parameters, such as seventeen TextViews in a
   * row, still compile if two are swapped, so the order must match the subclass's super call
   * exactly.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProductInfo, ConstraintLayout clview, ConstraintLayout constraintLayout10,
      ConstraintLayout constraintLayout11, Guideline guideline10, Guideline guideline69,
      RecyclerView mRecyclerView, View mToolBarContainer, TextView textView18, TextView textView19,
      TextView textView20, TextView textView22, TextView textView23, TextView textView24,
      TextView textView25, TextView tvActivityPrice, TextView tvCancelPay, TextView tvCreateDate,
      TextView tvDeleteOrder, TextView tvNeedPay, TextView tvOrdersn, TextView tvProuctPrice,
      TextView tvQuanPrice, TextView tvWaitPay, TextView tyTopay, ConstraintLayout view1) {
    // The local field count comes from the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clProductInfo = clProductInfo;
    this.clview = clview;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.guideline10 = guideline10;
    this.guideline69 = guideline69;
    this.mRecyclerView = mRecyclerView;
    this.mToolBarContainer = mToolBarContainer;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.tvActivityPrice = tvActivityPrice;
    this.tvCancelPay = tvCancelPay;
    this.tvCreateDate = tvCreateDate;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvNeedPay = tvNeedPay;
    this.tvOrdersn = tvOrdersn;
    this.tvProuctPrice = tvProuctPrice;
    this.tvQuanPrice = tvQuanPrice;
    this.tvWaitPay = tvWaitPay;
    this.tyTopay = tyTopay;
    this.view1 = view1;
  }

  /**
   * The subclass stores the listener and schedules a rebind; the view sees it on the next binding
   * pass.
   */
  public abstract void setListener(@Nullable OnClickListener listener);

  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  /**
   * root gives layout parameters and, with attachToRoot true, becomes the parent of the inflated
   * tree.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only sets the static return type of inflateInternal.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated activity_order_detail layout, because that
   * layout id selects the binding built.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding's own type.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
