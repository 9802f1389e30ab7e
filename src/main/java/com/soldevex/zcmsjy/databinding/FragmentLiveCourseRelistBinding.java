/*
 * Gives typed data-binding access to the fragment_live_course_relist layout, which exposes no
 * named views and no variables. Instances come from an inflate overload, which builds the view
 * hierarchy, or from bind, which wraps one already built from this layout. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and call the deprecated forms,
 * so each route ends in ViewDataBinding with this layout id.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class FragmentLiveCourseRelistBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding; the subclass passes 0 as it watches no observable fields.
     */
    protected FragmentLiveCourseRelistBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false the inflated view is not added to root, which only provides layout
     * parameters.
     */
    @NonNull
    public static FragmentLiveCourseRelistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The binding built by inflateInternal is cast to this type, so the layout id has to map to a
     * subclass.
     */
    @NonNull
    @Deprecated
    public static FragmentLiveCourseRelistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentLiveCourseRelistBinding>inflateInternal(inflater, R.layout.fragment_live_course_relist, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the root receives no container layout parameters at this point.
     */
    @NonNull
    public static FragmentLiveCourseRelistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLiveCourseRelistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentLiveCourseRelistBinding>inflateInternal(inflater, R.layout.fragment_live_course_relist, null, false, component);
    }
    /**
     * Wraps a view that already exists; it must have been inflated from
     * fragment_live_course_relist.
     */
    public static FragmentLiveCourseRelistBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Because the binding class is chosen from the layout id passed here, the cast to this type
     * holds for views of this layout.
     */
    @Deprecated
    public static FragmentLiveCourseRelistBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentLiveCourseRelistBinding)bind(component, view, R.layout.fragment_live_course_relist);
    }
}
