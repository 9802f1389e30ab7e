/*
 * Wraps the my_vedio_item layout, which exposes no child views here and carries only a click
 * listener variable. inflate creates the view tree and bind wraps an existing one, each using the
 * default binding component unless one is passed. The concrete subclass decides what setListener
 * does, and getListener returns the stored field.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class MyVedioItemBinding extends ViewDataBinding {

    /**
     * Bindable field written by the subclass's setListener and read by getListener; it may be
     * null.
     */
    @Bindable
    protected android.view.View.OnClickListener mListener;

    protected MyVedioItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);

    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static MyVedioItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated overloads take an explicit component, and the shorter inflate overloads
     * forward here with the default component.
     */
    @NonNull
    @Deprecated
    public static MyVedioItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MyVedioItemBinding>inflateInternal(inflater, R.layout.my_vedio_item, root, attachToRoot, component);
    }
    @NonNull
    public static MyVedioItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyVedioItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MyVedioItemBinding>inflateInternal(inflater, R.layout.my_vedio_item, null, false, component);
    }
    /**
     * The view must be the root of a my_vedio_item tree for the cast in the other overload to
     * hold.
     */
    public static MyVedioItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyVedioItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (MyVedioItemBinding)bind(component, view, R.layout.my_vedio_item);
    }
}
