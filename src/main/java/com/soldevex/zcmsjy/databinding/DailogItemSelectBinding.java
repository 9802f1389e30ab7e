/*
 * Binding type for the dailog_item_select layout. It exposes the layout's tvContent text view and
 * holds a click listener variable that a subclass applies to the views. Static inflate methods
 * build a new view tree from the layout, and bind methods wrap a tree that already exists. Every
 * path ends in a ViewDataBinding helper given R.layout.dailog_item_select, and the overloads
 * without a component pass the DataBindingUtil default.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class DailogItemSelectBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view the subclass found for tv_content, so it points at
     * the same view for the binding's whole life.
     */
    @NonNull
    public final android.widget.TextView tvContent;

    @Bindable
    protected android.view.View.OnClickListener mListener;

    protected DailogItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    /**
     * Implementations store the listener, mark it dirty and schedule a rebind; null is an accepted
     * value.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);

    /**
     * Returns whatever setListener last stored, or null before the first call.
     */
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static DailogItemSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DailogItemSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DailogItemSelectBinding>inflateInternal(inflater, R.layout.dailog_item_select, root, attachToRoot, component);
    }
    @NonNull
    public static DailogItemSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DailogItemSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The tree has no parent and is not attached, so the caller must add binding.getRoot()
        // itself.
        return androidx.databinding.ViewDataBinding.<DailogItemSelectBinding>inflateInternal(inflater, R.layout.dailog_item_select, null, false, component);
    }
    /**
     * Wraps a view tree that already came from this layout instead of inflating a new one.
     */
    public static DailogItemSelectBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DailogItemSelectBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DailogItemSelectBinding)bind(component, view, R.layout.dailog_item_select);
    }
}
