/*
 * Abstract binding for the dialog_update_tip layout, exposing its named views as public final
 * fields along with a bindable click listener. Static factories either inflate the layout or
 * attach to an already inflated root: every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_update_tip, and both bind overloads end in
 * the base bind lookup for that layout id. Overloads without a component argument use
 * DataBindingUtil's default component. Subclasses must implement setListener, and getListener
 * reads the stored value back.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class DialogUpdateTipBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cl2;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline18;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline65;
  @NonNull
  public final android.widget.ImageView ivNewUser;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline left;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline right;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline top;
  @NonNull
  public final android.widget.TextView tvGetBtn;
  @Bindable
  protected android.view.View.OnClickListener mListener;

  protected DialogUpdateTipBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout cl2
      , androidx.constraintlayout.widget.Guideline guideline18
      , androidx.constraintlayout.widget.Guideline guideline65
      , ImageView ivNewUser
      , androidx.constraintlayout.widget.Guideline left
      , androidx.constraintlayout.widget.Guideline right
      , androidx.constraintlayout.widget.Guideline top
      , TextView tvGetBtn
  ) {
    // Arguments must arrive in field order; the five Guideline parameters share one type, so
    // swapping two would still compile but store the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl2 = cl2;
    this.guideline18 = guideline18;
    this.guideline65 = guideline65;
    this.ivNewUser = ivNewUser;
    this.left = left;
    this.right = right;
    this.top = top;
    this.tvGetBtn = tvGetBtn;
  }
  public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);
  @Nullable
  public android.view.View.OnClickListener getListener() {
    // Returns null if no listener has been stored yet.
    return mListener;
  }
  @NonNull
  public static DialogUpdateTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogUpdateTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and passed straight to inflateInternal; null is permitted
    // by its annotation.
    return ViewDataBinding.<DialogUpdateTipBinding>inflateInternal(inflater, R.layout.dialog_update_tip, root, attachToRoot, component);
  }
  @NonNull
  public static DialogUpdateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogUpdateTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always detached: root is null and attachToRoot is false, so the view gets no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<DialogUpdateTipBinding>inflateInternal(inflater, R.layout.dialog_update_tip, null, false, component);
  }
  @NonNull
  public static DialogUpdateTipBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_update_tip layout, because the lookup is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogUpdateTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which the cast narrows to this type.
    return (DialogUpdateTipBinding)bind(component, view, R.layout.dialog_update_tip);
  }
}
