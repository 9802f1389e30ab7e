/*
 * Declares typed fields for the views of the activity_course_item layout, an image and three text
 * views, plus one bindable click listener. The static inflate and bind methods pass this layout's
 * resource id to the data binding base class, which returns a concrete subclass. That subclass
 * implements setListener and applies the listener to views. getListener only reads the last value
 * stored, not what any view currently holds.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class ActivityCourseItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivProduct;
    @NonNull
    public final android.widget.TextView tvLearnTime;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected android.view.View.OnClickListener mListener;

    /**
     * Stores each view argument as given; _localFieldCount goes to the base class.
     */
    protected ActivityCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivProduct
        , android.widget.TextView tvLearnTime
        , android.widget.TextView tvPrice
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProduct = ivProduct;
        this.tvLearnTime = tvLearnTime;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract because storing the value must also mark the binding dirty and schedule a rebind,
     * which the subclass does.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);

    @Nullable
    public android.view.View.OnClickListener getListener() {
        // Returns null until setListener has been called with a listener.
        return mListener;
    }

    @NonNull
    public static ActivityCourseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the library's default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_course_item and returns the binding for its root.
        return androidx.databinding.ViewDataBinding.<ActivityCourseItemBinding>inflateInternal(inflater, R.layout.activity_course_item, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCourseItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCourseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the result is unattached and gets no parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ActivityCourseItemBinding>inflateInternal(inflater, R.layout.activity_course_item, null, false, component);
    }
    public static ActivityCourseItemBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from activity_course_item instead of inflating.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCourseItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the base class match the view to this binding type.
        return (ActivityCourseItemBinding)bind(component, view, R.layout.activity_course_item);
    }
}
