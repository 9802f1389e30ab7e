/*
 * Routes one shared click listener to fifteen views of a layout. The static id map and the
 * layout's binding tags let mapBindings fill a 42-slot array, and the private constructor casts
 * each slot to its type for the base class. setListener stores the listener, sets dirty bit 0x1
 * and requests a rebind, and executeBindings later copies that listener onto the fifteen views.
 * Bit 0x2 marks a full invalidation, so the first pass after construction also installs the
 * current listener.
 */
package com.soldevex.zcmsjy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public class FraPersonalCenterBindingImpl extends FraPersonalCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 16 to 41 come from this id map. Slot 0 is the root, and slots 1 to 15 are filled
        // from the layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cc_hend, 16);
        sViewsWithIds.put(R.id.gl1, 17);
        sViewsWithIds.put(R.id.gl2, 18);
        sViewsWithIds.put(R.id.guideline2, 19);
        sViewsWithIds.put(R.id.iv_msg, 20);
        sViewsWithIds.put(R.id.tv_name, 21);
        sViewsWithIds.put(R.id.tv_user_id, 22);
        sViewsWithIds.put(R.id.tv_school, 23);
        sViewsWithIds.put(R.id.tv_grade, 24);
        sViewsWithIds.put(R.id.tv_class, 25);
        sViewsWithIds.put(R.id.cc_personal, 26);
        sViewsWithIds.put(R.id.cc_list, 27);
        sViewsWithIds.put(R.id.gl3, 28);
        sViewsWithIds.put(R.id.guideline5, 29);
        sViewsWithIds.put(R.id.textView5, 30);
        sViewsWithIds.put(R.id.ivALL, 31);
        sViewsWithIds.put(R.id.tv_all, 32);
        sViewsWithIds.put(R.id.iv_wait_pay, 33);
        sViewsWithIds.put(R.id.tv_wait_pay, 34);
        sViewsWithIds.put(R.id.iv_finish_pay, 35);
        sViewsWithIds.put(R.id.tv_finish_pay, 36);
        sViewsWithIds.put(R.id.iv_cancel_pay, 37);
        sViewsWithIds.put(R.id.tv_cancel_pay, 38);
        sViewsWithIds.put(R.id.cl_bai_shi, 39);
        sViewsWithIds.put(R.id.fl_score_query, 40);
        sViewsWithIds.put(R.id.cl_help_center, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FraPersonalCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 42 covers the root at slot 0, fifteen tagged views at slots 1 to 15, and 26
        // id-mapped views at slots 16 to 41.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FraPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects at that position. The 0 is
        // the local observable field count, because nothing here is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.soldevex.zcmsjy.view.ShadowContainer) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[31]
            , (com.soldevex.zcmsjy.view.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[34]
            );
        // Clearing these tags removes the markers mapBindings used to find the views, which leaves
        // each view's tag free for other code.
        this.clAll.setTag(null);
        this.clCancelPay.setTag(null);
        this.clFinishPay.setTag(null);
        this.clMyAcount.setTag(null);
        this.clMyFile.setTag(null);
        this.clMyQuan.setTag(null);
        this.clWaitPay.setTag(null);
        this.flContactUs.setTag(null);
        this.flHelp.setTag(null);
        this.flLearnCard.setTag(null);
        this.flYhxy.setTag(null);
        this.flYsxy.setTag(null);
        this.info.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivSetting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass sees all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It is distinct from the listener bit 0x1, and
                // executeBindings reacts to either one.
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
        // Id 1 is the only variable accepted, and it is the same id passed to
        // notifyPropertyChanged. A value of another type throws ClassCastException on the cast,
        // and any other id returns false without storing anything.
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
        // The field is written before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new value.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 changed, before the rebind is
        // requested.
        notifyPropertyChanged(1);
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
            // The bits are taken and cleared together under the lock. A setListener call after
            // this point sets the bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in the block receives the same instance.
        android.view.View.OnClickListener listener = mListener;

        // After setListener, dirtyFlags is 0x1 and 0x1 & 0x3 is 1. After invalidateAll, it is 0x2
        // and 0x2 & 0x3 is 2. Either way the block runs. With flags at 0, the views keep their
        // current listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener serves all fifteen views, so it must tell them apart by the View passed
            // to onClick. A null listener removes the handler from each of them.
            this.clAll.setOnClickListener(listener);
            this.clCancelPay.setOnClickListener(listener);
            this.clFinishPay.setOnClickListener(listener);
            this.clMyAcount.setOnClickListener(listener);
            this.clMyFile.setOnClickListener(listener);
            this.clMyQuan.setOnClickListener(listener);
            this.clWaitPay.setOnClickListener(listener);
            this.flContactUs.setOnClickListener(listener);
            this.flHelp.setOnClickListener(listener);
            this.flLearnCard.setOnClickListener(listener);
            this.flYhxy.setOnClickListener(listener);
            this.flYsxy.setOnClickListener(listener);
            this.info.setOnClickListener(listener);
            this.ivAvatar.setOnClickListener(listener);
            this.ivSetting.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
