/*
 * Exposes a RecyclerView and a title TextView from the activity_course_root_item layout, with no
 * bindable variables. The static inflate and bind methods pass this layout's id to the data
 * binding base class, which builds the concrete subclass and passes in the two views. Filling the
 * list and the title is left to callers through these two fields.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class ActivityCourseRootItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Stores both views as given; _localFieldCount goes to the base class.
     */
    protected ActivityCourseRootItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = mRecyclerView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityCourseRootItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the library's default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseRootItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_course_root_item and returns the binding for its root.
        return androidx.databinding.ViewDataBinding.<ActivityCourseRootItemBinding>inflateInternal(inflater, R.layout.activity_course_root_item, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCourseRootItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseRootItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the result is unattached.
        return androidx.databinding.ViewDataBinding.<ActivityCourseRootItemBinding>inflateInternal(inflater, R.layout.activity_course_root_item, null, false, component);
    }
    public static ActivityCourseRootItemBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout instead of inflating.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCourseRootItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the base class match the view to this binding type.
        return (ActivityCourseRootItemBinding)bind(component, view, R.layout.activity_course_root_item);
    }
}
