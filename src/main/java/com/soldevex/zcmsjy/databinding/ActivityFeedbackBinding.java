/*
 * Gives typed access to the views of the activity_feedback layout: a problem text field, a
 * RecyclerView and two text views, each stored once in the constructor as a final field. A caller
 * gets an instance in one of two ways: it inflates the layout through one of the static inflate
 * overloads, or it wraps an already inflated view with bind. Both routes hand
 * R.layout.activity_feedback to the ViewDataBinding base class, which returns the matching binding
 * object. The non-deprecated overloads only fill in DataBindingUtil's default component and then
 * forward to their deprecated counterparts.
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

public abstract class ActivityFeedbackBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.EditText etProblem;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
  @NonNull
  public final android.widget.TextView tvAddImage;
  @NonNull
  public final android.widget.TextView tvSubmit;

  /**
   * Receives views that the subclass has already located and cast; _localFieldCount sizes the base
   * class's table of observed fields, and the subclass passes 0.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.EditText etProblem
      , androidx.recyclerview.widget.RecyclerView mRecyclerView
      , android.widget.TextView tvAddImage
      , android.widget.TextView tvSubmit
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etProblem = etProblem;
    this.mRecyclerView = mRecyclerView;
    this.tvAddImage = tvAddImage;
    this.tvSubmit = tvSubmit;
  }
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose a parent for layout params and whether the inflated root is attached
    // to it, while supplying the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root has no parent layout
    // params and the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the given view; the cast only
    // narrows the ViewDataBinding it returns.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
