/*
 * Gives typed, final references to the views of one course-detail list item layout, together with
 * one bindable click listener and static ways to inflate or bind that layout. The constructor
 * copies the views handed over by the concrete subclass, in a fixed order, into the fields. The
 * listener is declared here but set only through the abstract setListener, whose subclass code
 * stores it and schedules a rebind. The getter reads the stored field. The no-component inflate
 * and bind overloads pass on DataBindingUtil's default component.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

/**
 * Abstract, so a binding is obtained through inflate or bind, and the runtime picks the concrete
 * subclass for this layout.
 */
public abstract class ActivityCourseDetailRootItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clClass;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clgrade;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline37;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline38;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline43;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline44;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline45;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline46;
    @NonNull
    public final android.widget.ImageView ivProduct;
    @NonNull
    public final android.widget.TextView tvLearnState;
    @NonNull
    public final android.widget.TextView tvLearnState2;
    @NonNull
    public final android.widget.TextView tvTeacher;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Holds the listener last given to setListener, null until then; protected so the subclass
     * both writes it and reads it when binding.
     */
    @Bindable
    protected android.view.View.OnClickListener mListener;
    /**
     * The parameter order is the contract with the subclass that passes the views; a change to the
     * item layout's views means updating this list and the fields together.
     */
    protected ActivityCourseDetailRootItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clClass
        , androidx.constraintlayout.widget.ConstraintLayout clgrade
        , androidx.constraintlayout.widget.Guideline guideline37
        , androidx.constraintlayout.widget.Guideline guideline38
        , androidx.constraintlayout.widget.Guideline guideline43
        , androidx.constraintlayout.widget.Guideline guideline44
        , androidx.constraintlayout.widget.Guideline guideline45
        , androidx.constraintlayout.widget.Guideline guideline46
        , android.widget.ImageView ivProduct
        , android.widget.TextView tvLearnState
        , android.widget.TextView tvLearnState2
        , android.widget.TextView tvTeacher
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
    ) {
        // _localFieldCount is passed to the runtime, which uses it to size its table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Final fields assigned once; code that reuses this item for another row must change these
        // views' content and cannot replace the views.
        this.clClass = clClass;
        this.clgrade = clgrade;
        this.guideline37 = guideline37;
        this.guideline38 = guideline38;
        this.guideline43 = guideline43;
        this.guideline44 = guideline44;
        this.guideline45 = guideline45;
        this.guideline46 = guideline46;
        this.ivProduct = ivProduct;
        this.tvLearnState = tvLearnState;
        this.tvLearnState2 = tvLearnState2;
        this.tvTeacher = tvTeacher;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
    /**
     * The subclass decides which views receive the listener and when; a new value appears on the
     * views only after the next binding pass.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static ActivityCourseDetailRootItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Takes DataBindingUtil's default component, which may be null when the app sets none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseDetailRootItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_course_detail_root_item into root and
        // attaches it only when attachToRoot is true. List adapters usually pass their parent with
        // false.
        return androidx.databinding.ViewDataBinding.<ActivityCourseDetailRootItemBinding>inflateInternal(inflater, R.layout.activity_course_detail_root_item, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCourseDetailRootItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses no parent and no attachment, through the next overload, so the root's layout params
        // come only from the layout file itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseDetailRootItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot is false, so the returned tree is detached.
        return androidx.databinding.ViewDataBinding.<ActivityCourseDetailRootItemBinding>inflateInternal(inflater, R.layout.activity_course_detail_root_item, null, false, component);
    }
    /**
     * Binds a tree that is already inflated; it must come from activity_course_detail_root_item.
     */
    public static ActivityCourseDetailRootItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCourseDetailRootItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The runtime looks the binding up by this layout id; a view from another layout makes the
        // cast fail.
        return (ActivityCourseDetailRootItemBinding)bind(component, view, R.layout.activity_course_detail_root_item);
    }
}
