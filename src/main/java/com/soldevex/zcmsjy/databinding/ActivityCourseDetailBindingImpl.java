/*
 * Builds the course-detail binding by finding 25 views plus the root in the inflated tree and
 * handing them to the superclass. No views are tagged for binding and no variables exist, so the
 * binding pass after construction only resets the dirty flags. The dirty flags move from all-set
 * to 0x1 in the constructor and are cleared by executeBindings. Reads and writes of that field
 * happen inside synchronized(this) blocks.
 */
package com.soldevex.zcmsjy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every captured view comes through this map, which fills slots 1 to 25; a view left out
        // of it cannot be passed to the superclass.
        sViewsWithIds.put(2131297116, 1);
        sViewsWithIds.put(2131297145, 2);
        sViewsWithIds.put(R.id.constraintLayout20, 3);
        sViewsWithIds.put(2131297028, 4);
        sViewsWithIds.put(2131297545, 5);
        sViewsWithIds.put(2131297536, 6);
        sViewsWithIds.put(2131297496, 7);
        sViewsWithIds.put(2131297577, 8);
        sViewsWithIds.put(2131297548, 9);
        sViewsWithIds.put(2131297551, 10);
        sViewsWithIds.put(R.id.tv_select, 11);
        sViewsWithIds.put(R.id.mRecyclerViewdetail, 12);
        sViewsWithIds.put(R.id.tv_line, 13);
        sViewsWithIds.put(R.id.constraintLayout18, 14);
        sViewsWithIds.put(2131297115, 15);
        sViewsWithIds.put(2131297118, 16);
        sViewsWithIds.put(R.id.clBuy, 17);
        sViewsWithIds.put(R.id.guideline40, 18);
        sViewsWithIds.put(R.id.guideline41, 19);
        sViewsWithIds.put(R.id.textView44, 20);
        sViewsWithIds.put(2131297555, 21);
        sViewsWithIds.put(2131297554, 22);
        sViewsWithIds.put(R.id.guideline42, 23);
        sViewsWithIds.put(2131297488, 24);
        sViewsWithIds.put(2131297537, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: slot 0 is the root layout and slots 1 to 25 are the mapped views; the count
        // must exceed the highest slot index, 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order, not the slot order. For example clBuy
        // (slot 17) comes first, then constraintLayout18 (slot 14), and the final argument is slot
        // 8, cast to TextView. A mismatch fails at construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (com.soldevex.zcmsjy.view.TopRoundedImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.view.View) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // The root is kept in a private field because the superclass has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, so the tag is not left on
        // the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the pass it schedules can read them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this binding has; it stands for "rebind everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables; the method returns true for every id it is given.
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
        // Takes and clears the flags under the lock so a concurrent invalidateAll is not lost
        // between read and reset.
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
