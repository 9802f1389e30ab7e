/*
 * Supplies the concrete binding for the order detail layout. mapBindings fills a 27-slot array,
 * the private constructor passes each slot to ActivityOrderDetailBinding's fields, and the
 * listener goes to mRecyclerView alone. mDirtyFlags records pending work, bit 0x1 for a new
 * listener and 0x2 for a full rebind. setListener and invalidateAll set bits and request a rebind;
 * executeBindings takes and clears them under the lock before applying the listener.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain-number keys and R.id keys are looked up the same way; each value must stay below
        // the 27 passed to mapBindings.
        sViewsWithIds.put(2131297116, 2);
        sViewsWithIds.put(R.id.cl_product_info, 3);
        sViewsWithIds.put(R.id.constraintLayout10, 4);
        sViewsWithIds.put(R.id.textView18, 5);
        sViewsWithIds.put(R.id.textView19, 6);
        sViewsWithIds.put(R.id.textView20, 7);
        sViewsWithIds.put(2131297589, 8);
        sViewsWithIds.put(2131297550, 9);
        sViewsWithIds.put(2131297510, 10);
        sViewsWithIds.put(R.id.constraintLayout11, 11);
        sViewsWithIds.put(R.id.guideline10, 12);
        sViewsWithIds.put(R.id.view1, 13);
        sViewsWithIds.put(R.id.guideline69, 14);
        sViewsWithIds.put(2131296473, 15);
        sViewsWithIds.put(R.id.textView22, 16);
        sViewsWithIds.put(R.id.textView23, 17);
        sViewsWithIds.put(R.id.textView24, 18);
        sViewsWithIds.put(R.id.textView25, 19);
        sViewsWithIds.put(2131297566, 20);
        sViewsWithIds.put(2131297568, 21);
        sViewsWithIds.put(2131297546, 22);
        sViewsWithIds.put(2131297487, 23);
        sViewsWithIds.put(2131297613, 24);
        sViewsWithIds.put(2131297498, 25);
        sViewsWithIds.put(2131297516, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one past the highest slot in sViewsWithIds (26).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its parameter's type in the base constructor's order; for example, slot
     * 15 becomes clview and slot 13 becomes view1.
     */
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Clears the binding tags used to locate these views, leaving View.setTag free. setRootTag
        // then stores this binding on the root so DataBindingUtil.getBinding can find it.
        this.mRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass sets mRecyclerView's listener, which is still null here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 matches the id setListener passes to notifyPropertyChanged. Other ids return false,
        // and a value that is not a listener fails at the cast.
        if (1 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only schedules the rebind; mRecyclerView keeps its old listener until the pass runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable local fields there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setListener during the pass leaves a fresh bit
        // and causes another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // Runs when either bit is set; for example, flags of 0x1 after setListener give 0x1 & 0x3
        // = 1.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mRecyclerView.setOnClickListener(listener);
        }
    }
}
