/*
 * Binds the views of one layout that has no binding variables, so the work is done once, when it
 * is built. The static map ties view ids to slots in the bindings array. The constructor takes the
 * views found in those slots and passes them, in a fixed order, to the superclass constructor.
 * After that it marks everything dirty and asks for a rebind. The dirty-flag field is read and
 * changed only inside synchronized(this) blocks, so a setter on one thread and the rebind pass on
 * another see a consistent value.
 */
package com.soldevex.zcmsjy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

/**
 * Concrete binding that the data binding runtime creates for this layout; callers usually reach it
 * through the abstract type.
 */
public class ActivityCommonTabViewpageTopBindingImpl extends ActivityCommonTabViewpageTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id key to the index of the bindings slot that receives that view;
        // any view with no entry here and no binding tag is never captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297116, 1);
        sViewsWithIds.put(2131297115, 2);
        sViewsWithIds.put(R.id.constraintLayout13, 3);
        sViewsWithIds.put(R.id.gl1, 4);
        sViewsWithIds.put(R.id.gl2, 5);
        sViewsWithIds.put(2131297529, 6);
        sViewsWithIds.put(2131297582, 7);
        sViewsWithIds.put(2131297118, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCommonTabViewpageTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 9 slots. Slot 0 is the
        // root layout and slots 1 to 8 come from sViewsWithIds, so the count must be at least the
        // highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCommonTabViewpageTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the superclass constructor; for example
        // slot 3 (constraintLayout13) comes first, even though slot 1 was put in the map first. A
        // wrong order or type fails with ClassCastException at construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root layout, so the view no longer
        // carries that marker.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the runtime can later look it up from that
        // view.
        setRootTag(root);
        // Must run last, after every view field is assigned, because the rebind it schedules may
        // touch those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only flag; it means rebind everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable id is handled here, and the method returns true for every id it is given.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a flag set during the pass stays for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
