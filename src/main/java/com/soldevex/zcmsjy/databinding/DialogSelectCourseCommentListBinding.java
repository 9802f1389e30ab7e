/*
 * Abstract binding tied to the dialog_select_course_comment_list layout, with no child views or
 * variables of its own. Each public inflate or bind overload supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id and casts the result
 * to this type.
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

public abstract class DialogSelectCourseCommentListBinding extends ViewDataBinding {

  protected DialogSelectCourseCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSelectCourseCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectCourseCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is false, a non-null root is used only to compute layout
    // params.
    return ViewDataBinding.<DialogSelectCourseCommentListBinding>inflateInternal(inflater, R.layout.dialog_select_course_comment_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectCourseCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectCourseCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This form always inflates without a parent, so the root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<DialogSelectCourseCommentListBinding>inflateInternal(inflater, R.layout.dialog_select_course_comment_list, null, false, component);
  }

  @NonNull
  public static DialogSelectCourseCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectCourseCommentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (DialogSelectCourseCommentListBinding)bind(component, view, R.layout.dialog_select_course_comment_list);
  }
}
