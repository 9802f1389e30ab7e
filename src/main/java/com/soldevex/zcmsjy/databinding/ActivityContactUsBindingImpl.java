/*
 * Fills the contact-screen binding from the inflated view tree and applies its single variable,
 * the click listener, to three image views. The constructor maps views into 15 slots and hands
 * them to the superclass in its parameter order. It then clears the binding tags and marks
 * everything dirty. setListener or setVariable stores the listener and sets flag 0x1.
 * executeBindings later takes the flags and applies the listener when flag 0x1 or the
 * invalidate-all flag 0x2 is set.
 */
package com.soldevex.zcmsjy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with no binding tag are listed here; slots 1 to 3, the three clickable
        // images, are absent from this map and are filled from their tags by mapBindings.
        sViewsWithIds.put(2131297116, 4);
        sViewsWithIds.put(R.id.guideline11, 5);
        sViewsWithIds.put(R.id.guideline12, 6);
        sViewsWithIds.put(R.id.guideline13, 7);
        sViewsWithIds.put(R.id.glv1, 8);
        sViewsWithIds.put(R.id.glv2, 9);
        sViewsWithIds.put(R.id.glv3, 10);
        sViewsWithIds.put(R.id.iv_logo, 11);
        sViewsWithIds.put(R.id.textView30, 12);
        sViewsWithIds.put(2131297578, 13);
        sViewsWithIds.put(2131297556, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds 15 slots: root 0, tagged views 1 to 3, and id-mapped views 4 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the parameters of ActivityContactUsBinding; for example glv1
        // is slot 8 but comes first, and ivCall (slot 1) is seventh.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (View) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags on the three listener targets after mapping, so those views keep
        // no tag once they are bound.
        this.ivCall.setTag(null);
        this.ivQq.setTag(null);
        this.ivWecat.setTag(null);
        // mboundView0 can be set only after super() returns, so it comes after the superclass
        // fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules the first pass, so the listener, even a null one, is applied to
        // the images at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit and replaces any bits already pending;
                // executeBindings treats 0x2 as "apply everything".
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id that setListener passes to notifyPropertyChanged, so the two must
        // stay equal; any other id leaves the binding unchanged and returns false.
        if (1 == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setListener((android.view.View.OnClickListener) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The field is written before the flag is set, so the pass that sees 0x1 also reads the
        // new listener.
        this.mListener = Listener;
        synchronized(this) {
            // ORs the bit in so a pending invalidate-all (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed.
        notifyPropertyChanged(1);
        // Only schedules a pass; the image views keep the old listener until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so all three views get the same listener, even if setListener runs
        // during the pass.
        android.view.View.OnClickListener listener =mListener;

        // 0x3 covers both bits. After only setListener, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so
        // the listener is applied; after only invalidateAll it is 0x2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener is applied too, which removes any earlier click handler from these
            // views.
            this.ivCall.setOnClickListener(listener);
            this.ivQq.setOnClickListener(listener);
            this.ivWecat.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
