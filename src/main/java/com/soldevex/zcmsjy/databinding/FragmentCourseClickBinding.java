/*
 * Gives typed data-binding access to the fragment_course_click layout, which exposes no named
 * views and declares no variables. Callers get an instance by inflating the layout through an
 * inflate overload or by wrapping an already inflated view with bind. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their deprecated siblings, so
 * every path ends in ViewDataBinding with this one layout id.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class FragmentCourseClickBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding; _localFieldCount is how many observable fields the
     * subclass watches, and the Impl passes 0.
     */
    protected FragmentCourseClickBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only lends layout parameters and the new view is not added to
     * it.
     */
    @NonNull
    public static FragmentCourseClickBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal casts the binding it builds to this type, so the layout id must map to a
     * subclass of it.
     */
    @NonNull
    @Deprecated
    public static FragmentCourseClickBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCourseClickBinding>inflateInternal(inflater, R.layout.fragment_course_click, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root gets no container layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static FragmentCourseClickBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCourseClickBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCourseClickBinding>inflateInternal(inflater, R.layout.fragment_course_click, null, false, component);
    }
    /**
     * Wraps an existing view instead of inflating one; the view must come from
     * fragment_course_click.
     */
    public static FragmentCourseClickBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when the view was inflated from this layout, since the binding class is
     * chosen by the layout id passed here.
     */
    @Deprecated
    public static FragmentCourseClickBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentCourseClickBinding)bind(component, view, R.layout.fragment_course_click);
    }
}
