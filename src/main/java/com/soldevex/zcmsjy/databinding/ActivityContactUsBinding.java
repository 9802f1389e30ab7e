/*
 * Gives typed access to the views of the activity_contact_us layout and keeps one bindable click
 * listener. It also provides static ways to inflate the layout or bind an existing view tree.
 * Every view reference is final and is set once by the constructor. The listener setter is
 * abstract, so the concrete subclass supplies the logic that stores it and pushes it onto the
 * views. The inflate and bind overloads that take no component pass on DataBindingUtil's default
 * component and then use the two-argument variants, which pass the layout id to the runtime.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

/**
 * Abstract, so instances come only from the runtime through inflate or bind, which pick the
 * concrete subclass for this layout.
 */
public abstract class ActivityContactUsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glv1;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glv2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glv3;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline11;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline12;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline13;
    @NonNull
    public final android.widget.ImageView ivCall;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.ImageView ivQq;
    @NonNull
    public final android.widget.ImageView ivWecat;
    /**
     * Typed as a plain View, so the code here can rely only on View methods for it.
     */
    @NonNull
    public final View mToolBarContainer;
    @NonNull
    public final android.widget.TextView textView30;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Holds the click listener last passed to setListener. It is null until set, and protected so
     * the concrete subclass can write it and read it during a rebind.
     */
    @Bindable
    protected android.view.View.OnClickListener mListener;
    /**
     * The parameter order here is the contract with the subclass, which passes the views in
     * exactly this order; adding, removing or reordering a view means changing both.
     */
    protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline glv1
        , androidx.constraintlayout.widget.Guideline glv2
        , androidx.constraintlayout.widget.Guideline glv3
        , androidx.constraintlayout.widget.Guideline guideline11
        , androidx.constraintlayout.widget.Guideline guideline12
        , androidx.constraintlayout.widget.Guideline guideline13
        , android.widget.ImageView ivCall
        , android.widget.ImageView ivLogo
        , android.widget.ImageView ivQq
        , android.widget.ImageView ivWecat
        , View mToolBarContainer
        , android.widget.TextView textView30
        , android.widget.TextView tvPhone
        , android.widget.TextView tvTime
    ) {
        // Passes _localFieldCount on to the runtime, which uses it to size the table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.glv1 = glv1;
        this.glv2 = glv2;
        this.glv3 = glv3;
        this.guideline11 = guideline11;
        this.guideline12 = guideline12;
        this.guideline13 = guideline13;
        this.ivCall = ivCall;
        this.ivLogo = ivLogo;
        this.ivQq = ivQq;
        this.ivWecat = ivWecat;
        this.mToolBarContainer = mToolBarContainer;
        this.textView30 = textView30;
        this.tvPhone = tvPhone;
        this.tvTime = tvTime;
    }
    /**
     * The subclass stores the listener, marks it dirty and schedules a rebind, so the change shows
     * on the next binding pass and not at once.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; it may be null when the app sets none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityContactUsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_contact_us into root. It attaches the new
        // view tree only when attachToRoot is true, and it returns the binding the runtime made
        // for that tree.
        return androidx.databinding.ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent; the next overload passes null and false, so the caller must
        // attach the root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityContactUsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
    }
    /**
     * Binds a view tree that is already inflated and returns its binding; the tree must have been
     * inflated from activity_contact_us.
     */
    public static ActivityContactUsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityContactUsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The runtime looks the binding up by the layout id; a view from another layout makes the
        // cast fail.
        return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
    }
}
