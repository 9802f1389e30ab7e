/*
 * Base binding for the settings layout. It holds the ivOpenBtn image view and a bindable click
 * listener, and offers static inflate and bind methods keyed to activity_setting. Subclasses
 * receive the typed view through the constructor and must implement setListener. getListener just
 * returns the stored field. The shorter inflate and bind overloads fill in DataBindingUtil's
 * default component and delegate to the deprecated ones, which pass it to ViewDataBinding.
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

public abstract class ActivitySettingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivOpenBtn;
  @Bindable
  protected android.view.View.OnClickListener mListener;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivOpenBtn
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the view reference is fixed for the life of the binding.
    this.ivOpenBtn = ivOpenBtn;
  }
  /**
   * Implementations store the listener and schedule a rebind that pushes it onto the clickable
   * views.
   */
  public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);
  @Nullable
  public android.view.View.OnClickListener getListener() {
    // Returns the last value set, or null before any setListener call.
    return mListener;
  }
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root is used as the parent, or only for layout parameters when attachToRoot is false.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is supplied, so the result is never attached anywhere.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on view having been inflated from activity_setting. Otherwise the cast does not
    // match.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
