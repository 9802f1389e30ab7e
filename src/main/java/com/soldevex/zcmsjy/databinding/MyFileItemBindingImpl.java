/*
 * Implements the my_file_item binding: it gathers the inflated views into an index array, keeps a
 * bit mask of pending changes, and copies the stored click listener onto ivDelete and tvname on
 * each rebind. setListener and invalidateAll set bits under the object's lock and then schedule a
 * rebind. executeBindings takes and clears the bits under the same lock and applies the listener
 * when either bit is set.
 */
package com.soldevex.zcmsjy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public class MyFileItemBindingImpl extends MyFileItemBinding  {

    // included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: gl1 to 3, gl2 to 4, guideline15 to 5, iv_logo
     * to 6. Slots 0 to 2 (root, tvname, ivDelete) are absent here; they are the views whose tags
     * the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl1, 3);
        sViewsWithIds.put(R.id.gl2, 4);
        sViewsWithIds.put(R.id.guideline15, 5);
        sViewsWithIds.put(R.id.iv_logo, 6);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    private MyFileItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slots are positional and must agree with sViewsWithIds and with the count of 7 passed to
        // mapBindings; for example ivDelete comes from slot 2 and tvname from slot 1.
        super(bindingComponent,
                root,
                0,
                // guide line
                (Guideline) bindings[3],
                (Guideline) bindings[4],
                (Guideline) bindings[5],
                (ImageView) bindings[2],
                // iv
                (ImageView) bindings[6],
                // tv
                (TextView) bindings[1]
        );
        // Resets the tags of the views that were placed by slot rather than by id, once they have
        // been captured.
        this.ivDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvname.setTag(null);
        // Records this binding on the root view so later bind calls on that view return it.
        setRootTag(root);
        // Ensures the first executeBindings applies the listener even if setListener is never
        // called.
        invalidateAll();
    }

    public MyFileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 through 6, covering every view handed to the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, so a pending 0x1 is dropped; 0x2 alone still passes the
            // 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, the same id setListener reports through
        // notifyPropertyChanged. A value that is not an OnClickListener throws ClassCastException
        // here, and any other id returns false.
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
        // The field is written before the flag so the rebind that follows reads the new value.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a setListener that arrives during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // Example: after setListener alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero; after
        // invalidateAll it is 0x2, and 0x2 & 0x3 is also nonzero, so either path rebinds both
        // views. A null listener clears any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivDelete.setOnClickListener(listener);
            this.tvname.setOnClickListener(listener);
        }
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // The base is given a localFieldCount of 0, so nothing is observed and no change is ever
        // reported.
        return false;
    }
}
