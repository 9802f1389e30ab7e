/*
 * Base binding for the class item layout. It exposes the clgrade container and the tvGrade text
 * view, and a bindable click listener that subclasses apply through setListener. Static inflate
 * and bind methods use R.layout.activity_tvclass_item. The overloads without a component fill in
 * DataBindingUtil's default one and delegate to the deprecated versions that pass it to
 * ViewDataBinding. getListener returns the stored field as is.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class ActivityTvclassItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clgrade;
    @NonNull
    public final android.widget.TextView tvGrade;

    /**
     * Bindable, so setting it is paired with notifyPropertyChanged(1) in the implementation.
     */
    @Bindable
    protected android.view.View.OnClickListener mListener;

    protected ActivityTvclassItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clgrade
        , android.widget.TextView tvGrade
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both views are assigned once here and are final afterwards.
        this.clgrade = clgrade;
        this.tvGrade = tvGrade;
    }

    /**
     * Implementations must store the listener and schedule the rebind that applies it.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);

    @Nullable
    public android.view.View.OnClickListener getListener() {
        // Null until setListener is called.
        return mListener;
    }

    @NonNull
    public static ActivityTvclassItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTvclassItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses root as the parent when attachToRoot is true, otherwise only for layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityTvclassItemBinding>inflateInternal(inflater, R.layout.activity_tvclass_item, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTvclassItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTvclassItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation with no parent container.
        return androidx.databinding.ViewDataBinding.<ActivityTvclassItemBinding>inflateInternal(inflater, R.layout.activity_tvclass_item, null, false, component);
    }
    public static ActivityTvclassItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTvclassItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view came from activity_tvclass_item.
        return (ActivityTvclassItemBinding)bind(component, view, R.layout.activity_tvclass_item);
    }
}
