/*
 * Binds the activity_learn_card_item layout. It exposes two text fields, a text view, an image
 * view and the search ConstraintLayout as final fields, and it holds a click listener as a
 * bindable property. The listener is written only through the abstract setListener, whose
 * implementation in the subclass applies it to changeView and imageView3 on the next binding pass;
 * getListener reads the stored value back. Every static inflate and bind overload resolves through
 * R.layout.activity_learn_card_item in the ViewDataBinding base class, and the non-deprecated
 * overloads first fill in DataBindingUtil's default component.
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

public abstract class ActivityLearnCardItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView changeView;
  @NonNull
  public final android.widget.EditText editQueryLearnCardId;
  @NonNull
  public final android.widget.EditText etLearnCardId;
  @NonNull
  public final android.widget.ImageView imageView3;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout search;
  @Bindable
  protected android.view.View.OnClickListener mListener;

  /**
   * Receives views already located and cast by the subclass. Their order here, not their slot
   * numbers in the subclass, decides which field each view lands in.
   */
  protected ActivityLearnCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView changeView
      , android.widget.EditText editQueryLearnCardId
      , android.widget.EditText etLearnCardId
      , android.widget.ImageView imageView3
      , androidx.constraintlayout.widget.ConstraintLayout search
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeView = changeView;
    this.editQueryLearnCardId = editQueryLearnCardId;
    this.etLearnCardId = etLearnCardId;
    this.imageView3 = imageView3;
    this.search = search;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind that applies it to
   * changeView and imageView3.
   */
  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityLearnCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the base class can inflate activity_learn_card_item and return its
    // binding.
    return ViewDataBinding.<ActivityLearnCardItemBinding>inflateInternal(inflater, R.layout.activity_learn_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent with attachToRoot false: the caller receives a detached root without parent
    // layout params.
    return ViewDataBinding.<ActivityLearnCardItemBinding>inflateInternal(inflater, R.layout.activity_learn_card_item, null, false, component);
  }

  @NonNull
  public static ActivityLearnCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLearnCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build for the view; the cast narrows the
    // ViewDataBinding result.
    return (ActivityLearnCardItemBinding)bind(component, view, R.layout.activity_learn_card_item);
  }
}
