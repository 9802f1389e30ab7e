/*
 * Gives typed access to the fragment_message_item layout: a view named read, three TextViews for
 * title, date and content, and one bindable click listener. The concrete subclass looks up the
 * four views and passes them to the constructor in a fixed order, then implements setListener.
 * getListener here reads the mListener field that the subclass writes. Instances come from inflate
 * or bind, and all overloads reach ViewDataBinding with this layout id, those without a component
 * using DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentMessageItemBinding extends ViewDataBinding {
  /**
   * Exposed for direct use by callers; the binding pass never changes it.
   */
  @NonNull
  public final android.view.View read;
  @NonNull
  public final android.widget.TextView tvContent;
  @NonNull
  public final android.widget.TextView tvDate;
  @NonNull
  public final android.widget.TextView tvTitle;
  @Bindable
  protected android.view.View.OnClickListener mListener;

  /**
   * Views arrive in the order read, tvContent, tvDate, tvTitle, and the subclass must pass its
   * array slots in that same order.
   */
  protected FragmentMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View read
      , android.widget.TextView tvContent
      , android.widget.TextView tvDate
      , android.widget.TextView tvTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.read = read;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the listener and schedule a rebind; null clears the click handler on the
   * next pass.
   */
  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static FragmentMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal casts to this type, so the layout id has to map to a subclass of it.
   */
  @NonNull
  @Deprecated
  public static FragmentMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageItemBinding>inflateInternal(inflater, R.layout.fragment_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageItemBinding>inflateInternal(inflater, R.layout.fragment_message_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_message_item instead of creating a new one.
   */
  @NonNull
  public static FragmentMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageItemBinding)bind(component, view, R.layout.fragment_message_item);
  }
}
