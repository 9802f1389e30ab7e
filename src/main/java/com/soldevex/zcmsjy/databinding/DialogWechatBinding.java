/*
 * Abstract binding for the dialog_wechat layout, exposing one TextView and three LinearLayouts as
 * public final fields along with a bindable click listener. The static inflate overloads inflate
 * R.layout.dialog_wechat through ViewDataBinding.inflateInternal, and the bind overloads attach to
 * an existing root of that layout. Overloads without a component argument use DataBindingUtil's
 * default component, and subclasses implement setListener.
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

public abstract class DialogWechatBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout cl2;
  @NonNull
  public final android.widget.TextView textView7;
  @NonNull
  public final android.widget.LinearLayout topengyouquan;
  @NonNull
  public final android.widget.LinearLayout towechat;
  @Bindable
  protected android.view.View.OnClickListener mListener;

  protected DialogWechatBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout cl2
      , android.widget.TextView textView7
      , android.widget.LinearLayout topengyouquan
      , android.widget.LinearLayout towechat
  ) {
    // cl2, topengyouquan and towechat share the LinearLayout type, so the argument order must
    // match exactly or these fields will hold the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl2 = cl2;
    this.textView7 = textView7;
    this.topengyouquan = topengyouquan;
    this.towechat = towechat;
  }
  public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);
  @Nullable
  public android.view.View.OnClickListener getListener() {
    // Returns null if no listener has been stored.
    return mListener;
  }
  @NonNull
  public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWechatBinding>inflateInternal(inflater, R.layout.dialog_wechat, root, attachToRoot, component);
  }
  @NonNull
  public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always detached: root is null and attachToRoot is false.
    return ViewDataBinding.<DialogWechatBinding>inflateInternal(inflater, R.layout.dialog_wechat, null, false, component);
  }
  @NonNull
  public static DialogWechatBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_wechat layout, since the lookup uses that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogWechatBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns a ViewDataBinding, which the cast narrows to this type.
    return (DialogWechatBinding)bind(component, view, R.layout.dialog_wechat);
  }
}
