/*
 * Exposes the two views of the my_order_quan_item layout, the ConstraintLayout clquanitem and the
 * price text view, and holds a single click-listener variable. Instances come only from the static
 * inflate and bind overloads, which go through ViewDataBinding with R.layout.my_order_quan_item;
 * the subclass implements setListener.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class MyOrderQuanItemBinding extends ViewDataBinding {

    // variables
    @Nullable
    @Bindable
    protected View.OnClickListener mListener;
    /**
     * clquanitem is the layout's outer ConstraintLayout and tvQuanPrice the price text; both are
     * fixed once set in the constructor.
     */
    public final ConstraintLayout clquanitem;
    public final TextView tvQuanPrice;

    protected MyOrderQuanItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout clquanitem,
            TextView tvQuanPrice
    ) {
        // localFieldCount tells the base class how many observable fields it may watch.
        super(bindingComponent, root, localFieldCount);
        this.clquanitem = clquanitem;
        this.tvQuanPrice = tvQuanPrice;
    }

    // getters and setters
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    // inflate
    @NonNull
    public static MyOrderQuanItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyOrderQuanItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // Inflates R.layout.my_order_quan_item; root supplies layout params and is attached to
        // only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.my_order_quan_item,
                root, attachToRoot,
                component);
    }

    // inflate without attachToRoot
    @NonNull
    public static MyOrderQuanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyOrderQuanItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        // Inflates without a parent, so the caller must place the returned root in a view tree.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.my_order_quan_item,
                null, false, component);
    }

    // bind
    @NonNull
    public static MyOrderQuanItemBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, instead of creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyOrderQuanItemBinding bind(
            @NonNull View view,
            @Nullable Object component
    ) {
        // The cast assumes the view is the root of my_order_quan_item.
        return (MyOrderQuanItemBinding) bind(component, view, R.layout.my_order_quan_item);
    }
}
