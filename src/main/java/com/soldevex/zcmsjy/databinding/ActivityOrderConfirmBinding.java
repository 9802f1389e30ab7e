/*
 * Holds typed references to the views of R.layout.activity_order_confirm and one bindable click
 * listener. The static inflate and bind methods pass that layout id to ViewDataBinding, using
 * DataBindingUtil's default component unless one is given. They return the binding built for it,
 * which ActivityOrderConfirmBindingImpl fills from the view tree. Callers inflate or bind first
 * and then call setListener. The view fields are final and stay fixed for the binding's lifetime,
 * while the listener can be replaced at any time.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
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

public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLearnCardPay;

  @NonNull
  public final ConstraintLayout clProductInfo;

  @NonNull
  public final ConstraintLayout clQuan;

  @NonNull
  public final ConstraintLayout clQuanPay;

  @NonNull
  public final TextView clickQuan;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final ConstraintLayout constraintLayout24;

  /**
   * The only editable view held here; nothing in this binding reads its text, so code that uses
   * the entered value must read it from this field.
   */
  @NonNull
  public final EditText etLearnCardId;

  @NonNull
  public final Guideline guideline47;

  @NonNull
  public final Guideline guideline48;

  @NonNull
  public final Guideline guideline49;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guideline51;

  @NonNull
  public final Guideline guideline52;

  @NonNull
  public final Guideline guideline53;

  @NonNull
  public final Guideline guideline54;

  @NonNull
  public final Guideline guideline55;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBankPay;

  @NonNull
  public final ImageView ivToBot;

  @NonNull
  public final ImageView ivWecat;

  @NonNull
  public final ImageView ivXxk;

  @NonNull
  public final ImageView ivYe;

  @NonNull
  public final ImageView ivYue;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerViewquan;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView tvActivityPrice;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvProuctPrice;

  @NonNull
  public final TextView tvQuanPrice;

  @NonNull
  public final TextView tvSyYe;

  @NonNull
  public final TextView tvYhPrice;

  @NonNull
  public final TextView tvYueePay;

  @NonNull
  public final TextView tvZkPrice;

  /**
   * The one bindable variable, written by setListener in the subclass and null until then. On its
   * next binding pass the subclass hands it to every view it wires for clicks.
   */
  @Bindable
  protected OnClickListener mListener;

  /**
   * Takes views already found in the layout, in field order. Long runs of same-typed parameters,
   * such as nine Guidelines in a row and eighteen TextViews at the end, mean a swapped argument
   * still compiles and silently points a field at the wrong view.
   */
  protected ActivityOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLearnCardPay, ConstraintLayout clProductInfo, ConstraintLayout clQuan,
      ConstraintLayout clQuanPay, TextView clickQuan, ConstraintLayout constraintLayout10,
      ConstraintLayout constraintLayout21, ConstraintLayout constraintLayout24, EditText etLearnCardId,
      Guideline guideline47, Guideline guideline48, Guideline guideline49, Guideline guideline50,
      Guideline guideline51, Guideline guideline52, Guideline guideline53, Guideline guideline54,
      Guideline guideline55, ImageView imageView11, ImageView imageView13, ImageView imageView14,
      ImageView imageView15, ImageView imageView8, ImageView ivAlipay, ImageView ivBankPay,
      ImageView ivToBot, ImageView ivWecat, ImageView ivXxk, ImageView ivYe, ImageView ivYue,
      RecyclerView mRecyclerView, RecyclerView mRecyclerViewquan, View mToolBarContainer,
      ScrollView scrollView2, TextView textView22, TextView textView23, TextView textView24,
      TextView textView25, TextView textView40, TextView textView45, TextView textView46,
      TextView textView47, TextView tvActivityPrice, TextView tvNeedPay, TextView tvPay,
      TextView tvPayPrice, TextView tvProuctPrice, TextView tvQuanPrice, TextView tvSyYe,
      TextView tvYhPrice, TextView tvYueePay, TextView tvZkPrice) {
    // The third argument counts observable local fields; ActivityOrderConfirmBindingImpl passes 0
    // because the listener is not observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLearnCardPay = clLearnCardPay;
    this.clProductInfo = clProductInfo;
    this.clQuan = clQuan;
    this.clQuanPay = clQuanPay;
    this.clickQuan = clickQuan;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout24 = constraintLayout24;
    this.etLearnCardId = etLearnCardId;
    this.guideline47 = guideline47;
    this.guideline48 = guideline48;
    this.guideline49 = guideline49;
    this.guideline50 = guideline50;
    this.guideline51 = guideline51;
    this.guideline52 = guideline52;
    this.guideline53 = guideline53;
    this.guideline54 = guideline54;
    this.guideline55 = guideline55;
    this.imageView11 = imageView11;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView8 = imageView8;
    this.ivAlipay = ivAlipay;
    this.ivBankPay = ivBankPay;
    this.ivToBot = ivToBot;
    this.ivWecat = ivWecat;
    this.ivXxk = ivXxk;
    this.ivYe = ivYe;
    this.ivYue = ivYue;
    this.mRecyclerView = mRecyclerView;
    this.mRecyclerViewquan = mRecyclerViewquan;
    this.mToolBarContainer = mToolBarContainer;
    this.scrollView2 = scrollView2;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView40 = textView40;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.tvActivityPrice = tvActivityPrice;
    this.tvNeedPay = tvNeedPay;
    this.tvPay = tvPay;
    this.tvPayPrice = tvPayPrice;
    this.tvProuctPrice = tvProuctPrice;
    this.tvQuanPrice = tvQuanPrice;
    this.tvSyYe = tvSyYe;
    this.tvYhPrice = tvYhPrice;
    this.tvYueePay = tvYueePay;
    this.tvZkPrice = tvZkPrice;
  }

  /**
   * Implemented in ActivityOrderConfirmBindingImpl, which stores the listener and schedules a
   * rebind, so views pick it up on the next binding pass rather than during this call.
   */
  public abstract void setListener(@Nullable OnClickListener listener);

  /**
   * Returns whatever setListener stored last, or null if it was never called.
   */
  @Nullable
  public OnClickListener getListener() {
    return mListener;
  }

  /**
   * root supplies layout parameters for the inflated tree; when attachToRoot is true it also
   * becomes its parent, as with LayoutInflater.
   */
  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type of inflateInternal.
    return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated activity_order_confirm layout, since the layout
   * id passed along selects which binding is built.
   */
  public static ActivityOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding's own type.
    return (ActivityOrderConfirmBinding)bind(component, view, R.layout.activity_order_confirm);
  }
}
