/*
 * Gives typed access to the help_list_item layout through its RecyclerView and name TextView
 * fields, plus factories that inflate or wrap that layout. Each non-deprecated factory fills in
 * DataBindingUtil's default component and forwards to a deprecated overload. That overload calls
 * ViewDataBinding with R.layout.help_list_item and casts the result to this type.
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

public abstract class HelpListItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
  @NonNull
  public final android.widget.TextView tvName;

  protected HelpListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView mRecyclerView
      , android.widget.TextView tvName
  ) {
    // The subclass resolves the views before this runs, and _localFieldCount goes unchanged to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.tvName = tvName;
  }
  @NonNull
  public static HelpListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static HelpListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to it.
    return ViewDataBinding.<HelpListItemBinding>inflateInternal(inflater, R.layout.help_list_item, root, attachToRoot, component);
  }
  @NonNull
  public static HelpListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static HelpListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root view gets no parent layout parameters and stays detached.
    return ViewDataBinding.<HelpListItemBinding>inflateInternal(inflater, R.layout.help_list_item, null, false, component);
  }
  @NonNull
  public static HelpListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static HelpListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HelpListItemBinding)bind(component, view, R.layout.help_list_item);
  }
}
