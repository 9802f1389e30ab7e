/*
 * Gives typed access to the learn_click_item layout: eight views exposed as final fields, plus a
 * bindable click listener. The views are ivQuanState, progressCircular, roundCornerImageView and
 * the TextViews tvCourseName, tvDate, tvLearnTime, tvProgress and tvTeacher. A subclass
 * constructor supplies the views fully resolved, and that subclass's setListener writes the
 * listener. The static inflate and bind overloads resolve to R.layout.learn_click_item, filling in
 * DataBindingUtil's default component where none is given.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class LearnClickItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivQuanState;
    @NonNull
    public final com.soldevex.zcmsjy.view.CircleProgressView progressCircular;
    @NonNull
    public final com.soldevex.zcmsjy.view.RoundCornerImageView roundCornerImageView;
    @NonNull
    public final android.widget.TextView tvCourseName;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvLearnTime;
    @NonNull
    public final android.widget.TextView tvProgress;
    @NonNull
    public final android.widget.TextView tvTeacher;

    /**
     * Holds the value last passed to setListener; it is null until then and is read by the
     * subclass when it rebinds.
     */
    @Bindable
    protected android.view.View.OnClickListener mListener;

    protected LearnClickItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivQuanState
        , com.soldevex.zcmsjy.view.CircleProgressView progressCircular
        , com.soldevex.zcmsjy.view.RoundCornerImageView roundCornerImageView
        , android.widget.TextView tvCourseName
        , android.widget.TextView tvDate
        , android.widget.TextView tvLearnTime
        , android.widget.TextView tvProgress
        , android.widget.TextView tvTeacher
    ) {
        // _localFieldCount goes unchanged to ViewDataBinding, and each view argument is stored as
        // given, so the subclass call must match this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQuanState = ivQuanState;
        this.progressCircular = progressCircular;
        this.roundCornerImageView = roundCornerImageView;
        this.tvCourseName = tvCourseName;
        this.tvDate = tvDate;
        this.tvLearnTime = tvLearnTime;
        this.tvProgress = tvProgress;
        this.tvTeacher = tvTeacher;
    }

    /**
     * Subclasses store the listener, flag it dirty and ask for a rebind; null is accepted.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);

    @Nullable
    public android.view.View.OnClickListener getListener() {
        // Returns mListener at once, so after setListener the value can be ahead of what the root
        // view has until the pending pass runs.
        return mListener;
    }

    @NonNull
    public static LearnClickItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LearnClickItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<LearnClickItemBinding>inflateInternal(inflater, R.layout.learn_click_item, root, attachToRoot, component);
    }
    @NonNull
    public static LearnClickItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LearnClickItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root stays detached without parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<LearnClickItemBinding>inflateInternal(inflater, R.layout.learn_click_item, null, false, component);
    }
    public static LearnClickItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LearnClickItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LearnClickItemBinding)bind(component, view, R.layout.learn_click_item);
    }
}
