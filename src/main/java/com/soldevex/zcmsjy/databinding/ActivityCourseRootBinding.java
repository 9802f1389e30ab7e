/*
 * Binding for the activity_course_root layout that exposes no view fields and no variables. It
 * offers only the static inflate and bind entry points, each passing this layout's id to the data
 * binding base class, which returns a concrete subclass instance. Code that needs the inflated
 * view reads it through getRoot on the base class.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class ActivityCourseRootBinding extends ViewDataBinding {

    /**
     * Takes only the base arguments because no views of this layout are held as fields.
     */
    protected ActivityCourseRootBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityCourseRootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the library's default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseRootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_course_root and returns the binding for its root.
        return androidx.databinding.ViewDataBinding.<ActivityCourseRootBinding>inflateInternal(inflater, R.layout.activity_course_root, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCourseRootBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseRootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the view is unattached.
        return androidx.databinding.ViewDataBinding.<ActivityCourseRootBinding>inflateInternal(inflater, R.layout.activity_course_root, null, false, component);
    }
    public static ActivityCourseRootBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout instead of inflating.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCourseRootBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the base class match the view to this binding type.
        return (ActivityCourseRootBinding)bind(component, view, R.layout.activity_course_root);
    }
}
