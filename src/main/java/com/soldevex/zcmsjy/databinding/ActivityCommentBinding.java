/*
 * Typed binding for the activity_comment layout, with one exposed view, tvSure, and one bindable
 * click listener. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_comment. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSure;
  /**
   * Stored by setListener; null until one is set.
   */
  @Bindable
  protected android.view.View.OnClickListener mListener;

  /**
   * Keeps the view passed in as tvSure; the other arguments go to ViewDataBinding.
   */
  protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvSure
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSure = tvSure;
  }

  /**
   * The implementing class attaches this listener to tvSure on the next binding pass.
   */
  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, null, false, component);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommentBinding)bind(component, view, R.layout.activity_comment);
  }
}
