/*
 * Gives typed access to the my_use_record_item layout's four text views and holds a click listener
 * variable for it. Callers get an instance through inflate, which builds the view tree from the
 * layout, or through bind, which wraps a view tree that already exists. Both use the default
 * binding component unless one is passed in. The concrete subclass supplies setListener and
 * applies the listener when bindings run, while getListener here just returns the stored field.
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

public abstract class MyUseRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView snNum;
  @NonNull
  public final android.widget.TextView tvProductName;
  @NonNull
  public final android.widget.TextView tvTeacher;
  @NonNull
  public final android.widget.TextView tvTime;
  /**
   * Marked bindable so observers can be told when it changes; the subclass's setListener writes it
   * and getListener reads it.
   */
  @Bindable
  protected android.view.View.OnClickListener mListener;

  protected MyUseRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView snNum
      , android.widget.TextView tvProductName
      , android.widget.TextView tvTeacher
      , android.widget.TextView tvTime
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snNum = snNum;
    this.tvProductName = tvProductName;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static MyUseRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component, and the non-deprecated ones forward here
   * with the default component.
   */
  @NonNull
  @Deprecated
  public static MyUseRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyUseRecordItemBinding>inflateInternal(inflater, R.layout.my_use_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyUseRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyUseRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MyUseRecordItemBinding>inflateInternal(inflater, R.layout.my_use_record_item, null, false, component);
  }

  /**
   * The view must be the root of a my_use_record_item tree for the cast in the other overload to
   * hold.
   */
  @NonNull
  public static MyUseRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyUseRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyUseRecordItemBinding)bind(component, view, R.layout.my_use_record_item);
  }
}
