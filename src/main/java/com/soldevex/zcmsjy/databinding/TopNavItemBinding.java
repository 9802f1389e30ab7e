/*
 * Gives access to the top_nav_item layout, which has no named views or variables in this class.
 * inflate builds the view tree from the layout, and bind wraps an existing one. Each shorter
 * overload forwards to a deprecated one with the default binding component.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class TopNavItemBinding extends ViewDataBinding {

    /**
     * Forwards the component, root and local field count to ViewDataBinding; there are no fields
     * to set.
     */
    protected TopNavItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TopNavItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true, the new tree is added to root.
     */
    @NonNull
    @Deprecated
    public static TopNavItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<TopNavItemBinding>inflateInternal(inflater, R.layout.top_nav_item, root, attachToRoot, component);
    }
    @NonNull
    public static TopNavItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TopNavItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<TopNavItemBinding>inflateInternal(inflater, R.layout.top_nav_item, null, false, component);
    }
    /**
     * The view must be the root of a top_nav_item tree for the cast in the other overload to hold.
     */
    public static TopNavItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TopNavItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (TopNavItemBinding)bind(component, view, R.layout.top_nav_item);
    }
}
