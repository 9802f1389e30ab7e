/*
 * Gives typed, final references to the views of the activity_course_detail layout, together with
 * static ways to inflate that layout or bind a view tree that already exists. The layout declares
 * no binding variables, so apart from the view fields there is only factory code. The concrete
 * subclass finds each view and passes it to the protected constructor in one fixed order, which
 * the constructor then copies into the fields. The no-component inflate and bind overloads look up
 * DataBindingUtil's default component and hand it to the overloads that take one, which pass the
 * layout id to the runtime.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

/**
 * Abstract so that only the runtime, through inflate or bind, creates it and picks the concrete
 * subclass for this layout.
 */
public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBuy;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout18;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout20;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline40;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline41;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline42;
    /**
     * Uses the app's own TopRoundedImageView type, so the view in the layout must be that class or
     * the cast in the subclass fails.
     */
    @NonNull
    public final com.soldevex.zcmsjy.view.TopRoundedImageView ivTop;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerViewdetail;
    @NonNull
    public final com.google.android.material.tabs.TabLayout mTabLayout;
    /**
     * Typed as a plain View, so code here can use only View methods on it.
     */
    @NonNull
    public final View mToolBarContainer;
    @NonNull
    public final androidx.viewpager.widget.ViewPager mViewPager;
    /**
     * Despite its name this field is typed as a ConstraintLayout, and callers can use it only as
     * one.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout myScrollView;
    @NonNull
    public final android.widget.TextView textView44;
    @NonNull
    public final android.widget.TextView tvAddCart;
    @NonNull
    public final android.widget.TextView tvCanUseTime;
    @NonNull
    public final android.widget.TextView tvLearnTime;
    @NonNull
    public final android.widget.TextView tvLibmBtn;
    @NonNull
    public final android.widget.TextView tvLine;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNowPrice;
    @NonNull
    public final android.widget.TextView tvOriginPrice;
    @NonNull
    public final android.widget.TextView tvPayNumber;
    @NonNull
    public final android.widget.TextView tvPayPrice;
    @NonNull
    public final android.widget.TextView tvSelect;
    @NonNull
    public final android.widget.TextView tvTeacher;
    /**
     * The parameter order is the contract with the concrete subclass, which passes views in
     * exactly this order; a change to the layout's views means changing this list, the field list
     * and the subclass together.
     */
    protected ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBuy
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout18
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout20
        , androidx.constraintlayout.widget.Guideline guideline40
        , androidx.constraintlayout.widget.Guideline guideline41
        , androidx.constraintlayout.widget.Guideline guideline42
        , com.soldevex.zcmsjy.view.TopRoundedImageView ivTop
        , androidx.recyclerview.widget.RecyclerView mRecyclerViewdetail
        , com.google.android.material.tabs.TabLayout mTabLayout
        , View mToolBarContainer
        , androidx.viewpager.widget.ViewPager mViewPager
        , androidx.constraintlayout.widget.ConstraintLayout myScrollView
        , android.widget.TextView textView44
        , android.widget.TextView tvAddCart
        , android.widget.TextView tvCanUseTime
        , android.widget.TextView tvLearnTime
        , android.widget.TextView tvLibmBtn
        , android.widget.TextView tvLine
        , android.widget.TextView tvName
        , android.widget.TextView tvNowPrice
        , android.widget.TextView tvOriginPrice
        , android.widget.TextView tvPayNumber
        , android.widget.TextView tvPayPrice
        , android.widget.TextView tvSelect
        , android.widget.TextView tvTeacher
    ) {
        // _localFieldCount is passed on to the runtime; the subclass passes 0 because nothing here
        // is observed.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned once here and, being final, cannot be swapped later; to show
        // other content a caller must change these views, not replace them.
        this.clBuy = clBuy;
        this.constraintLayout18 = constraintLayout18;
        this.constraintLayout20 = constraintLayout20;
        this.guideline40 = guideline40;
        this.guideline41 = guideline41;
        this.guideline42 = guideline42;
        this.ivTop = ivTop;
        this.mRecyclerViewdetail = mRecyclerViewdetail;
        this.mTabLayout = mTabLayout;
        this.mToolBarContainer = mToolBarContainer;
        this.mViewPager = mViewPager;
        this.myScrollView = myScrollView;
        this.textView44 = textView44;
        this.tvAddCart = tvAddCart;
        this.tvCanUseTime = tvCanUseTime;
        this.tvLearnTime = tvLearnTime;
        this.tvLibmBtn = tvLibmBtn;
        this.tvLine = tvLine;
        this.tvName = tvName;
        this.tvNowPrice = tvNowPrice;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPayNumber = tvPayNumber;
        this.tvPayPrice = tvPayPrice;
        this.tvSelect = tvSelect;
        this.tvTeacher = tvTeacher;
    }
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null when the app sets none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_course_detail into root. It attaches the tree
        // only when attachToRoot is true and returns the binding made for that tree.
        return androidx.databinding.ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, through the next overload, so the caller must
        // add the root view itself, for example by passing getRoot() to setContentView.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means layout params from a parent are not applied to the root at
        // inflate time.
        return androidx.databinding.ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, null, false, component);
    }
    public static ActivityCourseDetailBinding bind(@NonNull android.view.View view) {
        // Binds a view tree that is already inflated; the tree must come from
        // activity_course_detail.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCourseDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The runtime finds or makes the binding by layout id; a tree from another layout makes
        // the cast fail.
        return (ActivityCourseDetailBinding)bind(component, view, R.layout.activity_course_detail);
    }
}
