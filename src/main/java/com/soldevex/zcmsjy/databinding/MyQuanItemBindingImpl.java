/*
 * Implements the my_quan_item binding: it captures eight views through an index array, tracks a
 * two-bit dirty mask, and on each rebind copies the stored listener onto ivUseQuan alone.
 * setListener and invalidateAll set bits under the object's lock and then request a rebind.
 * executeBindings reads and clears the bits under the same lock before applying the listener.
 */
package com.soldevex.zcmsjy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public class MyQuanItemBindingImpl extends MyQuanItemBinding {

    // included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 2 through 7: constraintLayout7 2, guideline8 3, tv_quan_price 4, tv_bz 5,
     * tv_date 6, iv_quan_state 7. Slot 0 (root) and slot 1 (ivUseQuan) are not listed; they are
     * the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout7, 2);
        sViewsWithIds.put(R.id.guideline8, 3);
        sViewsWithIds.put(R.id.tv_quan_price, 4);
        sViewsWithIds.put(R.id.tv_bz, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.iv_quan_state, 7);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    private MyQuanItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot order must match sViewsWithIds: ivQuanState comes from slot 7, ivUseQuan from slot
        // 1 and tvQuanPrice from slot 4.
        super(bindingComponent,
                root,
                0,
                // constraint layout
                (ConstraintLayout) bindings[2],
                (Guideline) bindings[3],
                // iv
                (ImageView) bindings[7],
                (ImageView) bindings[1],
                // tv
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[4]
        );
        // Resets the tags of the two views placed by slot rather than by id.
        this.ivUseQuan.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later bind calls return it.
        setRootTag(root);
        // Ensures the first pass applies the listener, even a null one.
        invalidateAll();
    }

    public MyQuanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask with 0x2; a pending 0x1 is dropped, but 0x2 still passes the 0x3
            // test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, matching notifyPropertyChanged(1); a value of the wrong
        // type fails the cast, and other ids return false.
        if (1 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Written before the flag so the scheduled pass reads the new listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // localFieldCount is 0, so no field changes are ever tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setListener during this pass leaves a bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // Example: after setListener the mask is 0x1 and after construction it is 0x2; both are
        // nonzero under 0x3, so ivUseQuan gets the current listener either way.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivUseQuan.setOnClickListener(listener);
        }
    }
}
