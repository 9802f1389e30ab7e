/*
 * Binding base for the dialog_huyan layout. It exposes two TextView children, tvConfirm and
 * tvContent, as final fields that are set once at construction. A subclass resolves the views and
 * passes them up. The static inflate and bind overloads default the component through
 * DataBindingUtil.getDefaultComponent() and hand the dialog_huyan layout id to ViewDataBinding.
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

public abstract class DialogHuyanBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvConfirm;
  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * _localFieldCount sizes the base class's observer slots. The two TextViews arrive already
   * resolved from the root's view tree, in the order tvConfirm, tvContent.
   */
  protected DialogHuyanBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvConfirm
      , android.widget.TextView tvContent
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }
  @NonNull
  public static DialogHuyanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogHuyanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHuyanBinding>inflateInternal(inflater, R.layout.dialog_huyan, root, attachToRoot, component);
  }
  @NonNull
  public static DialogHuyanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogHuyanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached root, which the caller must place, for example
    // as dialog content.
    return ViewDataBinding.<DialogHuyanBinding>inflateInternal(inflater, R.layout.dialog_huyan, null, false, component);
  }
  @NonNull
  public static DialogHuyanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DialogHuyanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated dialog_huyan layout.
    return (DialogHuyanBinding)bind(component, view, R.layout.dialog_huyan);
  }
}
