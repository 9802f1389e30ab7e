/*
 * Declares the binding type for the dailog_course_comment_list layout, exposing three TextViews
 * and a bindable click listener. Subclasses supply the views through the constructor and implement
 * setListener, while getListener reads the protected mListener field that they write. The static
 * factories inflate the layout or bind an existing view. Each overload without a component
 * forwards DataBindingUtil.getDefaultComponent() to a deprecated overload, which passes
 * R.layout.dailog_course_comment_list to ViewDataBinding's helpers.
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

public abstract class DailogCourseCommentListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvComment;
  @NonNull
  public final android.widget.TextView tvGrade;
  @NonNull
  public final android.widget.TextView tvTitle;
  /**
   * Marked bindable so the listener acts as an observable property. It stays null until
   * setListener is called.
   */
  @Bindable
  protected android.view.View.OnClickListener mListener;

  protected DailogCourseCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvComment
      , android.widget.TextView tvGrade
      , android.widget.TextView tvTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvComment = tvComment;
    this.tvGrade = tvGrade;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the value in mListener, flags it dirty and requests a rebind, so the
   * root picks it up on the next pass.
   */
  public abstract void setListener(@Nullable android.view.View.OnClickListener listener);

  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DailogCourseCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogCourseCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DailogCourseCommentListBinding>inflateInternal(inflater, R.layout.dailog_course_comment_list, root, attachToRoot, component);
  }

  @NonNull
  public static DailogCourseCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogCourseCommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root comes back detached.
    return ViewDataBinding.<DailogCourseCommentListBinding>inflateInternal(inflater, R.layout.dailog_course_comment_list, null, false, component);
  }

  @NonNull
  public static DailogCourseCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailogCourseCommentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the helper's result for this layout id to this type.
    return (DailogCourseCommentListBinding)bind(component, view, R.layout.dailog_course_comment_list);
  }
}
