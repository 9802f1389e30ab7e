/*
 * Exposes the selection_class_item layout's constraint container, recycler view and two text views
 * as public fields, with no variables. inflate builds the view tree from the layout, and bind
 * wraps an existing one. The shorter overloads forward to the deprecated ones with the default
 * binding component. The concrete subclass casts the mapped views and passes them to the
 * constructor here.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class SelectionClassItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    @NonNull
    public final android.widget.TextView tvClass;
    @NonNull
    public final android.widget.TextView tvMore;

    /**
     * The parameter order fixes which mapped view lands in which field; the subclass passes them
     * from slots 2, 4, 1 and 3.
     */
    protected SelectionClassItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clView
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        , android.widget.TextView tvClass
        , android.widget.TextView tvMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clView = clView;
        this.mRecyclerView = mRecyclerView;
        this.tvClass = tvClass;
        this.tvMore = tvMore;
    }

    @NonNull
    public static SelectionClassItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component; with attachToRoot true, the new tree is added to root.
     */
    @NonNull
    @Deprecated
    public static SelectionClassItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<SelectionClassItemBinding>inflateInternal(inflater, R.layout.selection_class_item, root, attachToRoot, component);
    }
    @NonNull
    public static SelectionClassItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectionClassItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<SelectionClassItemBinding>inflateInternal(inflater, R.layout.selection_class_item, null, false, component);
    }
    /**
     * The view must be the root of a selection_class_item tree for the cast in the other overload
     * to hold.
     */
    public static SelectionClassItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SelectionClassItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (SelectionClassItemBinding)bind(component, view, R.layout.selection_class_item);
    }
}
