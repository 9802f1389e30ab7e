/*
 * Builds the play-all binding by mapping the inflated tree into 15 slots and passing each slot,
 * cast to its view type, to the parent constructor. One dirty-flag word, guarded by the binding's
 * lock, tracks pending work. invalidateAll sets it and requests a rebind, executeBindings reads
 * and clears it, and hasPendingBindings reports whether it is nonzero. The only variable is the
 * click listener, and no view is updated from it.
 */
package com.soldevex.zcmsjy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public class ActivityPlayAllBindingImpl extends ActivityPlayAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mToolBarContainer, 1);
        sViewsWithIds.put(R.id.constraintLayout22, 2);
        sViewsWithIds.put(R.id.guideline70, 3);
        sViewsWithIds.put(R.id.guideline71, 4);
        sViewsWithIds.put(2131297489, 5);
        sViewsWithIds.put(2131297577, 6);
        sViewsWithIds.put(R.id.tv_ctitle, 7);
        sViewsWithIds.put(2131296528, 8);
        sViewsWithIds.put(R.id.startpivc, 9);
        sViewsWithIds.put(2131297578, 10);
        sViewsWithIds.put(R.id.tv_live_again, 11);
        sViewsWithIds.put(R.id.next, 12);
        sViewsWithIds.put(R.id.textView4, 13);
        sViewsWithIds.put(R.id.mRecyclerView, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPlayAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPlayAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 8 is cast to SmartPickVideo for detailPlayer and slot 14 to
        // RecyclerView for mRecyclerView. An index that does not match sViewsWithIds throws
        // ClassCastException when the types differ, or silently swaps two TextView fields when
        // they do not.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.soldevex.zcmsjy.view.SmartPickVideo) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then stores this binding on the root, so bind on the
        // same view can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only after all fields are set, so the scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with bit 0x2, which keeps hasPendingBindings
                // true until executeBindings runs.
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
        // Id 1 goes to setListener, and a value that is not an OnClickListener throws
        // ClassCastException. Other ids return false and change nothing.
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
        // Stores the listener without setting a dirty bit or requesting a rebind.
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the field count passed up is 0, so every
        // report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock so a concurrent invalidateAll is either read here
        // or kept for the next pass. Nothing is done with the copied value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
