/*
 * Implements the course detail root item binding. The constructor finds the layout's views by slot
 * number, passes them to the abstract parent, and wires one click listener onto the clClass
 * container. setListener stores the listener, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the object
 * lock and, if either bit is set, applies the stored listener. The flag word is shared between
 * setters and the rebind pass, which is why every read and write of it is synchronized.
 */
package com.soldevex.zcmsjy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public class ActivityCourseDetailRootItemBindingImpl extends ActivityCourseDetailRootItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views reached by id are listed, with slots 2 to 14; slots 0 and 1, used for the
        // root and bindings[1], are not looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clgrade, 2);
        sViewsWithIds.put(R.id.guideline37, 3);
        sViewsWithIds.put(R.id.guideline38, 4);
        sViewsWithIds.put(R.id.guideline43, 5);
        sViewsWithIds.put(R.id.guideline44, 6);
        sViewsWithIds.put(R.id.guideline45, 7);
        sViewsWithIds.put(R.id.guideline46, 8);
        sViewsWithIds.put(R.id.iv_product, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_teacher, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.tv_learn_state, 13);
        sViewsWithIds.put(R.id.tv_learn_state2, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCourseDetailRootItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the slot array, one more than the highest index, 14, used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDetailRootItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked; the slots are cast and
        // placed in the parent's parameter order, so for example slots 13 and 14 come before 11
        // and 12.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Tags on clClass and the root are cleared after lookup, so getTag on them returns null to
        // app code.
        this.clClass.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind on the same root finds it.
        setRootTag(root);
        // Forces a first pass so the listener, even when still null, is applied to clClass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing the all-ones start value; that bit alone passes the
                // 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The pass runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still due; the read is locked to match the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this class accepts; any other id changes nothing and
        // returns false.
        if (1 == variableId) {
            // A value that is not an OnClickListener fails here with ClassCastException.
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // ORed in so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setListener that races with this pass
            // sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the check and the call use the same listener.
        android.view.View.OnClickListener listener = mListener;

        // 0x3 covers both bits: flags 0x1 after setListener or 0x2 after invalidateAll both give a
        // nonzero result, while 0 skips the call.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clClass.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
