/*
 * Gives typed data-binding access to the fragment_course_introduce layout, which has no named
 * views and no bindable variables. An instance comes either from an inflate overload or from bind
 * on a view already inflated from this layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, so all of them reach
 * ViewDataBinding with the same layout id.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class FragmentCourseIntroduceBinding extends ViewDataBinding {

    /**
     * Passes straight to ViewDataBinding; the Impl gives 0 local fields because nothing observable
     * is watched.
     */
    protected FragmentCourseIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root only supplies layout parameters when attachToRoot is false; with true the view is added
     * to it.
     */
    @NonNull
    public static FragmentCourseIntroduceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets a caller pass its own component; the result is cast to this type, so the layout must
     * map to a subclass.
     */
    @NonNull
    @Deprecated
    public static FragmentCourseIntroduceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCourseIntroduceBinding>inflateInternal(inflater, R.layout.fragment_course_introduce, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root view has no container layout parameters yet.
     */
    @NonNull
    public static FragmentCourseIntroduceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCourseIntroduceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCourseIntroduceBinding>inflateInternal(inflater, R.layout.fragment_course_introduce, null, false, component);
    }
    /**
     * Reuses an existing view rather than inflating, and expects it to come from
     * fragment_course_introduce.
     */
    public static FragmentCourseIntroduceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The binding class is picked from the layout id given here, which is why the cast to this
     * type holds.
     */
    @Deprecated
    public static FragmentCourseIntroduceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentCourseIntroduceBinding)bind(component, view, R.layout.fragment_course_introduce);
    }
}
