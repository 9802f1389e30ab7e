/*
 * Supplies the concrete binding for the order confirmation layout. It locates every view in a
 * 53-slot array, passes them to ActivityOrderConfirmBinding's constructor, and keeps one
 * OnClickListener wired to ten views. State lives in mDirtyFlags, where bit 0x1 means the listener
 * changed and 0x2 means everything must be rebound. setListener and invalidateAll set bits and
 * request a rebind; executeBindings later takes and clears them and applies the listener. Locking
 * on this guards the flags, so a setter and a binding pass can overlap without losing a change.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public class ActivityOrderConfirmBindingImpl extends ActivityOrderConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys written as plain numbers and keys written as R.id constants are looked up the same
        // way; each value must be a distinct slot below 53.
        sViewsWithIds.put(2131297116, 11);
        sViewsWithIds.put(2131297289, 12);
        sViewsWithIds.put(R.id.cl_product_info, 13);
        sViewsWithIds.put(R.id.constraintLayout10, 14);
        sViewsWithIds.put(R.id.guideline47, 15);
        sViewsWithIds.put(R.id.tv_yh_price, 16);
        sViewsWithIds.put(2131297595, 17);
        sViewsWithIds.put(R.id.constraintLayout21, 18);
        sViewsWithIds.put(R.id.guideline48, 19);
        sViewsWithIds.put(R.id.guideline55, 20);
        sViewsWithIds.put(R.id.guideline54, 21);
        sViewsWithIds.put(R.id.guideline49, 22);
        sViewsWithIds.put(R.id.guideline50, 23);
        sViewsWithIds.put(R.id.guideline51, 24);
        sViewsWithIds.put(R.id.guideline52, 25);
        sViewsWithIds.put(R.id.guideline53, 26);
        sViewsWithIds.put(R.id.imageView11, 27);
        sViewsWithIds.put(R.id.imageView13, 28);
        sViewsWithIds.put(R.id.imageView14, 29);
        sViewsWithIds.put(R.id.imageView15, 30);
        sViewsWithIds.put(R.id.iv_yue, 31);
        sViewsWithIds.put(R.id.textView40, 32);
        sViewsWithIds.put(2131297576, 33);
        sViewsWithIds.put(R.id.tv_yuee_pay, 34);
        sViewsWithIds.put(R.id.textView45, 35);
        sViewsWithIds.put(2131296448, 36);
        sViewsWithIds.put(R.id.textView46, 37);
        sViewsWithIds.put(2131296562, 38);
        sViewsWithIds.put(2131296456, 39);
        sViewsWithIds.put(R.id.textView22, 40);
        sViewsWithIds.put(R.id.textView23, 41);
        sViewsWithIds.put(R.id.textView24, 42);
        sViewsWithIds.put(R.id.textView25, 43);
        sViewsWithIds.put(2131297568, 44);
        sViewsWithIds.put(2131297546, 45);
        sViewsWithIds.put(2131297487, 46);
        sViewsWithIds.put(2131296468, 47);
        sViewsWithIds.put(R.id.imageView8, 48);
        sViewsWithIds.put(2131297112, 49);
        sViewsWithIds.put(R.id.constraintLayout24, 50);
        sViewsWithIds.put(R.id.textView47, 51);
        sViewsWithIds.put(2131297555, 52);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, so the
     * first binding pass still applies the listener.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrderConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is one past the highest slot in sViewsWithIds (52); raising a slot index without
        // raising this count would write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the array by slot and casts each entry to its parameter's type. For example, slot 36
     * becomes clLearnCardPay and slot 1 becomes mRecyclerView. A slot holding a different view
     * type fails here with ClassCastException.
     */
    private ActivityOrderConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange never sees a real change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (android.widget.EditText) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (android.view.View) bindings[11]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            );
        // These ten views and the root were located by binding tags; clearing the tags leaves
        // View.setTag free for other uses.
        this.clQuan.setTag(null);
        this.ivAlipay.setTag(null);
        this.ivBankPay.setTag(null);
        this.ivToBot.setTag(null);
        this.ivWecat.setTag(null);
        this.ivXxk.setTag(null);
        this.ivYe.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPay.setTag(null);
        this.tvProuctPrice.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // from the view.
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets the listener, still null at this
        // point, on all ten views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; dropping 0x1 loses nothing because 0x2 alone
                // passes the 0x3 test in executeBindings.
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
        // Id 1 is the same id setListener passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing, and a value that is not an OnClickListener throws
        // ClassCastException at the cast.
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
            // Bit 0x1 records the change until executeBindings consumes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only schedules the rebind; the views keep the old listener until the pass runs or
        // executePendingBindings is called.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setListener during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;

        // 0x3 covers both a listener change (0x1) and a full invalidate (0x2). After construction
        // the flags are 0x2, and 0x2 & 0x3 = 2 is non-zero, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener serves all ten views, so its onClick has to tell them apart by the View
            // it receives.
            this.clQuan.setOnClickListener(listener);
            this.ivAlipay.setOnClickListener(listener);
            this.ivBankPay.setOnClickListener(listener);
            this.ivToBot.setOnClickListener(listener);
            this.ivWecat.setOnClickListener(listener);
            this.ivXxk.setOnClickListener(listener);
            this.ivYe.setOnClickListener(listener);
            this.mRecyclerView.setOnClickListener(listener);
            this.tvPay.setOnClickListener(listener);
            this.tvProuctPrice.setOnClickListener(listener);
        }
    }
}
