/*
 * Declares the binding type for the course_live_again_item layout, adding no views or variables to
 * the base class. The static factories either inflate that layout or bind an existing view. Every
 * overload without a component obtains DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes one, which calls ViewDataBinding's inflate or bind helper with
 * R.layout.course_live_again_item.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class CourseLiveAgainItemBinding extends ViewDataBinding {

    /**
     * Receives 0 as the field count from its subclass.
     */
    protected CourseLiveAgainItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CourseLiveAgainItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseLiveAgainItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params for the inflated views and becomes their parent only when
        // attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<CourseLiveAgainItemBinding>inflateInternal(inflater, R.layout.course_live_again_item, root, attachToRoot, component);
    }
    @NonNull
    public static CourseLiveAgainItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseLiveAgainItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the returned root stays unattached.
        return androidx.databinding.ViewDataBinding.<CourseLiveAgainItemBinding>inflateInternal(inflater, R.layout.course_live_again_item, null, false, component);
    }
    public static CourseLiveAgainItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CourseLiveAgainItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Narrows the base helper's result for this layout id to this type.
        return (CourseLiveAgainItemBinding)bind(component, view, R.layout.course_live_again_item);
    }
}
