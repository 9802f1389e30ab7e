/*
 * Exposes the views of the my_quan_item layout as public final fields and holds a single
 * click-listener variable. The static inflate and bind overloads all go through ViewDataBinding
 * with R.layout.my_quan_item, using DataBindingUtil's default component unless one is given. The
 * subclass implements setListener and picks which view receives the listener.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class MyQuanItemBinding extends ViewDataBinding {

    /**
     * Last listener passed to setListener; null until set, and read by getListener and by the
     * subclass on each rebind.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * constraintLayout7 is a nested ConstraintLayout, not the root view.
     */
    public final ConstraintLayout constraintLayout7;
    public final Guideline guideline8;
    /**
     * Two image views: ivQuanState is only exposed, while ivUseQuan is the one the subclass wires
     * to the listener.
     */
    public final ImageView ivQuanState;
    public final ImageView ivUseQuan;
    /**
     * Text views for the item, assigned once and never replaced.
     */
    public final TextView tvBz;
    public final TextView tvDate;
    public final TextView tvQuanPrice;

    /**
     * Parameters arrive in snake_case and are stored in camelCase fields. Several share a type, so
     * the order here must match the subclass's super call exactly or views swap without a compile
     * error.
     */
    protected MyQuanItemBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                ConstraintLayout constraintLayout7,
                                Guideline guideline8,
                                ImageView iv_quan_state,
                                ImageView iv_use_quan,
                                TextView tv_bz,
                                TextView tv_date,
                                TextView tv_quan_price) {
        // localFieldCount tells the base class how many observable fields this binding may watch.
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout7 = constraintLayout7;
        this.guideline8 = guideline8;
        this.ivQuanState = iv_quan_state;
        this.ivUseQuan = iv_use_quan;
        this.tvBz = tv_bz;
        this.tvDate = tv_date;
        this.tvQuanPrice = tv_quan_price;
    }

    // getters and setters
    public abstract void setListener(@Nullable View.OnClickListener Listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    // inflate
    @NonNull
    public static MyQuanItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        // Fills in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyQuanItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToRoot,
                                          @Nullable Object component) {
        // Inflates R.layout.my_quan_item, attaching to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.my_quan_item,
                root, attachToRoot,
                component);
    }

    // inflate without attachToRoot
    @NonNull
    public static MyQuanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyQuanItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object component) {
        // No parent and no attach; the caller is responsible for adding the returned root to a
        // layout.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.my_quan_item,
                null, false, component);
    }

    // bind
    @NonNull
    public static MyQuanItemBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyQuanItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.my_quan_item.
        return (MyQuanItemBinding) bind(component, view, R.layout.my_quan_item);
    }
}
