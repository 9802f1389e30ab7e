/*
 * Holds typed references to the views of the activity_course_root_childitem layout: a root
 * container, an image, a course name text and four further text views, plus a bindable click
 * listener. Callers reach it through the static inflate and bind methods. These pass this layout's
 * id to the data binding base class and receive a concrete subclass. That subclass implements
 * setListener and decides which of these views get the listener. getListener returns only the
 * stored value.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class ActivityCourseRootChilditemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.ImageView ivProduct;
    @NonNull
    public final android.widget.TextView tvCourseName;
    @NonNull
    public final android.widget.TextView tvLearnState;
    @NonNull
    public final android.widget.TextView tvMp3Down;
    @NonNull
    public final android.widget.TextView tvPptDown;
    @NonNull
    public final android.widget.TextView tvWordDown;

    @Bindable
    protected android.view.View.OnClickListener mListener;

    /**
     * Stores each view argument as given; _localFieldCount goes to the base class.
     */
    protected ActivityCourseRootChilditemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , android.widget.ImageView ivProduct
        , android.widget.TextView tvCourseName
        , android.widget.TextView tvLearnState
        , android.widget.TextView tvMp3Down
        , android.widget.TextView tvPptDown
        , android.widget.TextView tvWordDown
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivProduct = ivProduct;
        this.tvCourseName = tvCourseName;
        this.tvLearnState = tvLearnState;
        this.tvMp3Down = tvMp3Down;
        this.tvPptDown = tvPptDown;
        this.tvWordDown = tvWordDown;
    }

    /**
     * Abstract because storing the value must also mark the binding dirty and schedule a rebind.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);

    @Nullable
    public android.view.View.OnClickListener getListener() {
        // Null until setListener has been called with a listener.
        return mListener;
    }

    @NonNull
    public static ActivityCourseRootChilditemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the library's default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseRootChilditemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_course_root_childitem and returns the binding for its root.
        return androidx.databinding.ViewDataBinding.<ActivityCourseRootChilditemBinding>inflateInternal(inflater, R.layout.activity_course_root_childitem, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCourseRootChilditemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseRootChilditemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the result is unattached.
        return androidx.databinding.ViewDataBinding.<ActivityCourseRootChilditemBinding>inflateInternal(inflater, R.layout.activity_course_root_childitem, null, false, component);
    }
    public static ActivityCourseRootChilditemBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout instead of inflating.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCourseRootChilditemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the base class match the view to this binding type.
        return (ActivityCourseRootChilditemBinding)bind(component, view, R.layout.activity_course_root_childitem);
    }
}
