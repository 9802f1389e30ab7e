/*
 * Gives typed access to the layout_boxing_image layout: its ivReslutImage view, a bindable click
 * listener, and factories that inflate or wrap the layout. The listener is only read here; a
 * subclass's setListener stores it. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default before forwarding to ViewDataBinding with
 * R.layout.layout_boxing_image.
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

public abstract class LayoutBoxingImageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivReslutImage;
  /**
   * Bindable, so a change can be announced to observers by property id; it stays null until
   * setListener runs.
   */
  @Bindable
  protected android.view.View.OnClickListener mListener;

  protected LayoutBoxingImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivReslutImage
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReslutImage = ivReslutImage;
  }
  /**
   * Implementations store the listener in mListener and schedule the rebind that applies it; null
   * is accepted.
   */
  public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);
  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }
  @NonNull
  public static LayoutBoxingImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutBoxingImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutBoxingImageBinding>inflateInternal(inflater, R.layout.layout_boxing_image, root, attachToRoot, component);
  }
  @NonNull
  public static LayoutBoxingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutBoxingImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated root is detached and gets no parent layout parameters.
    return ViewDataBinding.<LayoutBoxingImageBinding>inflateInternal(inflater, R.layout.layout_boxing_image, null, false, component);
  }
  @NonNull
  public static LayoutBoxingImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LayoutBoxingImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBoxingImageBinding)bind(component, view, R.layout.layout_boxing_image);
  }
}
