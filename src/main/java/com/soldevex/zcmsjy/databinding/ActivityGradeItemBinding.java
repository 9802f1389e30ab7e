/*
 * Binds the activity_grade_item layout. It exposes the clgrade ConstraintLayout, the clview view
 * and the tvGrade text view as final fields, and it holds a click listener as a bindable property.
 * The listener is written only through the abstract setListener, which the subclass implements so
 * that the new value reaches clgrade on the next binding pass. getListener reads the stored field
 * back. Every static inflate and bind overload resolves through R.layout.activity_grade_item in
 * the ViewDataBinding base class; the non-deprecated overloads first supply the default component.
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

public abstract class ActivityGradeItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clgrade;
  @NonNull
  public final android.view.View clview;
  @NonNull
  public final android.widget.TextView tvGrade;
  @Bindable
  protected android.view.View.OnClickListener mListener;

  /**
   * Receives the views already located and cast by the subclass, in the order clgrade, clview,
   * tvGrade.
   */
  protected ActivityGradeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clgrade
      , android.view.View clview
      , android.widget.TextView tvGrade
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clgrade = clgrade;
    this.clview = clview;
    this.tvGrade = tvGrade;
  }
  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind that applies it to
   * clgrade.
   */
  public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);
  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }
  @NonNull
  public static ActivityGradeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityGradeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Supplies the layout id so the base class can inflate activity_grade_item and return its
    // binding.
    return ViewDataBinding.<ActivityGradeItemBinding>inflateInternal(inflater, R.layout.activity_grade_item, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityGradeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent with attachToRoot false: the root is returned detached, without layout params
    // from a parent.
    return ViewDataBinding.<ActivityGradeItemBinding>inflateInternal(inflater, R.layout.activity_grade_item, null, false, component);
  }
  @NonNull
  public static ActivityGradeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityGradeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build for the view; the cast narrows the
    // ViewDataBinding result.
    return (ActivityGradeItemBinding)bind(component, view, R.layout.activity_grade_item);
  }
}
