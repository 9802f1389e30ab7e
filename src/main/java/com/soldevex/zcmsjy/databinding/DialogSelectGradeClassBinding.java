/*
 * Abstract binding for the dialog_select_grade_class layout. It exposes ten child views as final
 * fields and holds one bindable click listener. A subclass resolves the views, passes all ten to
 * the protected constructor in a fixed order and implements setListener. getListener simply reads
 * mListener back. The static inflate and bind overloads default the component through
 * DataBindingUtil.getDefaultComponent() and hand the layout id to ViewDataBinding.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class DialogSelectGradeClassBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline18;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline left;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline left1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvClass;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline right;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline top;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvNolimit;
    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected android.view.View.OnClickListener mListener;

    /**
     * The argument order must match the assignments below. Several parameters share a type (five
     * Guidelines, three TextViews), so a subclass that swapped two of them would fill the wrong
     * fields without a compile error.
     */
    protected DialogSelectGradeClassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cl2
        , androidx.constraintlayout.widget.Guideline guideline18
        , androidx.constraintlayout.widget.Guideline left
        , androidx.constraintlayout.widget.Guideline left1
        , androidx.recyclerview.widget.RecyclerView rvClass
        , androidx.constraintlayout.widget.Guideline right
        , androidx.constraintlayout.widget.Guideline top
        , android.widget.TextView tvCancel
        , android.widget.TextView tvNolimit
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl2 = cl2;
        this.guideline18 = guideline18;
        this.left = left;
        this.left1 = left1;
        this.rvClass = rvClass;
        this.right = right;
        this.top = top;
        this.tvCancel = tvCancel;
        this.tvNolimit = tvNolimit;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract, so each subclass decides how a new listener is stored and applied.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);

    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static DialogSelectGradeClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectGradeClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false supplies layout params only, and the dialog root
        // is not added to it.
        return androidx.databinding.ViewDataBinding.<DialogSelectGradeClassBinding>inflateInternal(inflater, R.layout.dialog_select_grade_class, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSelectGradeClassBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogSelectGradeClassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the returned root is detached, ready to be handed to a dialog
        // afterwards.
        return androidx.databinding.ViewDataBinding.<DialogSelectGradeClassBinding>inflateInternal(inflater, R.layout.dialog_select_grade_class, null, false, component);
    }
    public static DialogSelectGradeClassBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSelectGradeClassBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (DialogSelectGradeClassBinding)bind(component, view, R.layout.dialog_select_grade_class);
    }
}
