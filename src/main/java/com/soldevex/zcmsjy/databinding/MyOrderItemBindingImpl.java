/*
 * Implements the my_order_item binding: it captures fourteen views through an index array and
 * keeps a two-bit dirty mask. setListener or invalidateAll set a bit and request a rebind.
 * executeBindings then copies the stored listener onto tvCancelPay, tvComment, tvDetele and tvPay,
 * so one listener handles every action in the row and must tell the views apart itself.
 */
package com.soldevex.zcmsjy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public class MyOrderItemBindingImpl extends MyOrderItemBinding {

    // included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 5 through 13. Slots 0 to 4 (root, tvComment, tvDetele, tvCancelPay, tvPay)
     * are not listed; they are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clview, 5);
        sViewsWithIds.put(R.id.sn_num, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_product_name, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.tv_waitPay, 11);
        sViewsWithIds.put(R.id.mGuidleft, 12);
        sViewsWithIds.put(R.id.mGuidRight, 13);
    }

    // views
    // dirty flag
    private final ConstraintLayout mboundView0;
    /**
     * 0x1 marks a listener change and 0x2 a full rebind; the initial -1 counts as dirty until
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    private MyOrderItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot order must match sViewsWithIds: mGuidRight comes from slot 13 and mGuidleft from
        // 12, the reverse of their order in the map, and tvComment comes from slot 1.
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[5],
                // guide line
                (Guideline) bindings[13],
                (Guideline) bindings[12],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[11],
                (ConstraintLayout) bindings[10]
        );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Only the views placed by slot, not by id, have their tags reset, now that they are
        // captured.
        this.tvCancelPay.setTag(null);
        this.tvComment.setTag(null);
        this.tvDetele.setTag(null);
        this.tvPay.setTag(null);
        // Records this binding on the root view so a later bind call on it finds the same object.
        setRootTag(root);
        // Guarantees that the first pass applies the listener, even a null one.
        invalidateAll();
    }

    public MyOrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, indices 0 to 13; the size must cover the highest index used in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled, the same id setListener sends to notifyPropertyChanged; a
        // non-listener value fails the cast, and any other id yields false.
        if (1 == variableId) {
            setListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask instead of OR-ing; a pending 0x1 is lost, but 0x2 still triggers
            // the same rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        // The field is set before the flag so the scheduled pass sees the new listener.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind defers executeBindings to a later pass rather than binding inline.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // localFieldCount is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under one lock, so a listener set mid-pass leaves a
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = mListener;
        // 0x3 covers both causes: a bare setListener gives 0x1 and a full invalidation gives 0x2,
        // and either way all four views are updated together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvCancelPay.setOnClickListener(listener);
            this.tvComment.setOnClickListener(listener);
            this.tvDetele.setOnClickListener(listener);
            this.tvPay.setOnClickListener(listener);
        }
    }
}
