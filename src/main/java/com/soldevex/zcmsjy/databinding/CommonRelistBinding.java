/*
 * Declares the binding type for common_relist, a layout with no exposed views or variables, plus
 * static factories that inflate it or bind an existing view. Each overload lacking a component
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin. The twin supplies
 * R.layout.common_relist to ViewDataBinding's inflate or bind helper.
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

public abstract class CommonRelistBinding extends ViewDataBinding {

  protected CommonRelistBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonRelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new views join root, as it does with LayoutInflater.
    return ViewDataBinding.<CommonRelistBinding>inflateInternal(inflater, R.layout.common_relist, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller has to place the returned root itself.
    return ViewDataBinding.<CommonRelistBinding>inflateInternal(inflater, R.layout.common_relist, null, false, component);
  }

  @NonNull
  public static CommonRelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRelistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general binding result to this type.
    return (CommonRelistBinding)bind(component, view, R.layout.common_relist);
  }
}
