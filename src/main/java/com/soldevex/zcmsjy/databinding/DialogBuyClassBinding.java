/*
 * Binding type for the dialog_buy_class layout, which declares no views with ids and no variables,
 * so the class only carries the inflate and bind factories. Inflating builds a new tree from
 * R.layout.dialog_buy_class, while binding wraps a tree that already exists. Overloads without a
 * component pass the DataBindingUtil default on to the deprecated forms, which call
 * ViewDataBinding.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class DialogBuyClassBinding extends ViewDataBinding {

    /**
     * Receives 0 local fields from the subclass, since nothing is observed.
     */
    protected DialogBuyClassBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogBuyClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component; the other arguments pass straight through.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogBuyClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the tree joins root; otherwise root only shapes layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<DialogBuyClassBinding>inflateInternal(inflater, R.layout.dialog_buy_class, root, attachToRoot, component);
    }
    @NonNull
    public static DialogBuyClassBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Shortcut for inflating without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogBuyClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach leave the new tree detached for the caller to place.
        return androidx.databinding.ViewDataBinding.<DialogBuyClassBinding>inflateInternal(inflater, R.layout.dialog_buy_class, null, false, component);
    }
    /**
     * Wraps an existing view from this layout rather than inflating again.
     */
    public static DialogBuyClassBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogBuyClassBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The binding for R.layout.dialog_buy_class is found through the base helper and cast.
        return (DialogBuyClassBinding)bind(component, view, R.layout.dialog_buy_class);
    }
}
