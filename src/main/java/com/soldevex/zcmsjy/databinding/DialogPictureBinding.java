/*
 * Binding base for dialog_picture. It declares no view fields or variables, so callers reach the
 * root only through the inherited getRoot(). The inflate and bind overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms, which pass
 * the dialog_picture id to ViewDataBinding.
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

public abstract class DialogPictureBinding extends androidx.databinding.ViewDataBinding {
  protected DialogPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    // _localFieldCount sizes the observer slots in the base class, and the concrete binding passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
  }
  @NonNull
  public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root. When it is false, root only
    // lends its layout params.
    return ViewDataBinding.<DialogPictureBinding>inflateInternal(inflater, R.layout.dialog_picture, root, attachToRoot, component);
  }
  @NonNull
  public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPictureBinding>inflateInternal(inflater, R.layout.dialog_picture, null, false, component);
  }
  @NonNull
  public static DialogPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects view to be the root of an already inflated dialog_picture layout.
    return (DialogPictureBinding)bind(component, view, R.layout.dialog_picture);
  }
}
