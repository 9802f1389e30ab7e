/*
 * Exposes the views of the my_order_item layout as public final fields and holds a single
 * click-listener variable. The static inflate overloads create the views from
 * R.layout.my_order_item and the bind overloads wrap a view that already exists; all of them go
 * through ViewDataBinding and use DataBindingUtil's default component unless one is given. The
 * subclass implements setListener and decides which of these views receive the listener.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class MyOrderItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * clview and view are both ConstraintLayout children of the root; neither is the root itself.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clview;
    /**
     * Guidelines are exposed for layout code only; no listener or data reaches them.
     */
    public final Guideline mGuidRight;
    public final Guideline mGuidleft;
    /**
     * Text views of the row, captured once and never reassigned.
     */
    public final TextView snNum;
    public final TextView tvCancelPay;
    public final TextView tvComment;
    public final TextView tvDetele;
    public final TextView tvPay;
    public final TextView tvPrice;
    public final TextView tvProductName;
    public final TextView tvTime;
    public final TextView tvWaitPay;
    public final androidx.constraintlayout.widget.ConstraintLayout view;

    /**
     * Parameters are positional and the subclass passes its array slots in exactly this order.
     * Many share the TextView type, so reordering here without changing the super call would swap
     * views without a compile error.
     */
    protected MyOrderItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clview,
            Guideline mGuidRight,
            Guideline mGuidleft,
            TextView snNum,
            TextView tvCancelPay,
            TextView tvComment,
            TextView tvDetele,
            TextView tvPay,
            TextView tvPrice,
            TextView tvProductName,
            TextView TvTime,
            TextView tvWaitPay,
            androidx.constraintlayout.widget.ConstraintLayout view
    ) {
        // localFieldCount tells the base class how many observable fields this binding may watch.
        super(bindingComponent, root, localFieldCount);
        this.clview = clview;
        this.mGuidRight = mGuidRight;
        this.mGuidleft = mGuidleft;
        this.snNum = snNum;
        this.tvCancelPay = tvCancelPay;
        this.tvComment = tvComment;
        this.tvDetele = tvDetele;
        this.tvPay = tvPay;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
        // The parameter TvTime differs from the field only in case; its value lands in tvTime.
        this.tvTime = TvTime;
        this.tvWaitPay = tvWaitPay;
        this.view = view;
    }

    // getters and setters
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    // inflate
    @NonNull
    public static MyOrderItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Fills in the default component so ordinary callers never deal with it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyOrderItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // Inflates R.layout.my_order_item into root, attaching only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.my_order_item,
                root, attachToRoot,
                component);
    }

    // inflate without attachToRoot
    @NonNull
    public static MyOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyOrderItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        // No parent and no attach, so the returned root has no layout params from a container
        // until the caller adds it.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.my_order_item,
                null, false, component);
    }

    // bind
    @NonNull
    public static MyOrderItemBinding bind(@NonNull View view) {
        // Used when the row view was inflated without this binding, for example by a plain
        // LayoutInflater.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyOrderItemBinding bind(
            @NonNull View view,
            @Nullable Object component
    ) {
        // The library returns the binding for this layout id; the cast assumes the view really is
        // a my_order_item root.
        return (MyOrderItemBinding) bind(component, view, R.layout.my_order_item);
    }
}
