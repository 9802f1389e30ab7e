/*
 * Implements the my_order_quan_item binding, in which the root itself is the clickable item. The
 * constructor takes the root and price views from a two-slot array and marks everything dirty.
 * setListener sets a bit and requests a rebind, and executeBindings sets the stored listener on
 * clquanitem, making the whole item respond to taps.
 */
package com.soldevex.zcmsjy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public class MyOrderQuanItemBindingImpl extends MyOrderQuanItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only tv_quan_price is found by id, in slot 1; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_quan_price, 1);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    private MyOrderQuanItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot 0 is the root, so clquanitem and the view returned by getRoot are the same object;
        // that is why no separate root field is kept.
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1]
        );
        // Only the root's tag is reset, since it is the one view placed by slot rather than by id.
        this.clquanitem.setTag(null);
        // Records this binding on the root view for later bind lookups.
        setRootTag(root);
        // Forces the first pass to apply the listener even if none was set.
        invalidateAll();
    }

    public MyOrderQuanItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root and 1 for the price text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 1, which matches notifyPropertyChanged(1) in setListener; any
        // other id returns false.
        if (1 == variableId) {
            setListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        // Assigned before the flag so the rebind reads this value.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright; 0x2 alone passes the 0x3 check, so a dropped 0x1 costs
            // nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // localFieldCount is 0, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared under the lock so a concurrent setListener schedules a new pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = mListener;
        // Either bit is enough; a null listener removes any earlier handler from the item.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clquanitem.setOnClickListener(listener);
        }
    }
}
