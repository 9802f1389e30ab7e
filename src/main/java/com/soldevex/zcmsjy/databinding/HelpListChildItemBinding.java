/*
 * Gives typed access to the help_list_child_item layout, exposing a single TextView named
 * tvQuestion and no bindable variables. An instance is built by an inflate overload or wraps an
 * existing view through bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms, so every route
 * reaches ViewDataBinding with the help_list_child_item layout id.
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

public abstract class HelpListChildItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Callers set the question text on this view directly, since there is no bindable variable to
   * feed it.
   */
  @NonNull
  public final android.widget.TextView tvQuestion;

  /**
   * Stores the TextView that the subclass looks up in the inflated layout; _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected HelpListChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvQuestion
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQuestion = tvQuestion;
  }
  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static HelpListChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * inflateInternal casts the new binding to this type, so the layout id must map to a subclass of
   * it.
   */
  @NonNull
  @Deprecated
  public static HelpListChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpListChildItemBinding>inflateInternal(inflater, R.layout.help_list_child_item, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the root has no container layout parameters until it is added.
   */
  @NonNull
  public static HelpListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static HelpListChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HelpListChildItemBinding>inflateInternal(inflater, R.layout.help_list_child_item, null, false, component);
  }
  /**
   * Wraps a view already inflated from help_list_child_item rather than creating a new one.
   */
  @NonNull
  public static HelpListChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The binding class is chosen from the layout id passed here, which is why the cast to this type
   * holds.
   */
  @NonNull
  @Deprecated
  public static HelpListChildItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HelpListChildItemBinding)bind(component, view, R.layout.help_list_child_item);
  }
}
