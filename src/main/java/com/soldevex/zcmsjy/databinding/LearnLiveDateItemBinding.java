/*
 * Gives typed access to the learn_live_date_item layout, which exposes no view fields and no
 * variables. The class therefore consists of its constructor and the inflate and bind factories.
 * Overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated ones. Those call ViewDataBinding with R.layout.learn_live_date_item and cast the
 * result to this type.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class LearnLiveDateItemBinding extends ViewDataBinding {

    protected LearnLiveDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Only the root is tracked, and _localFieldCount goes unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LearnLiveDateItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LearnLiveDateItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<LearnLiveDateItemBinding>inflateInternal(inflater, R.layout.learn_live_date_item, root, attachToRoot, component);
    }
    @NonNull
    public static LearnLiveDateItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LearnLiveDateItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root view stays detached without parent layout parameters.
        return androidx.databinding.ViewDataBinding.<LearnLiveDateItemBinding>inflateInternal(inflater, R.layout.learn_live_date_item, null, false, component);
    }
    public static LearnLiveDateItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LearnLiveDateItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LearnLiveDateItemBinding)bind(component, view, R.layout.learn_live_date_item);
    }
}
