/*
 * Gives typed access to the learn_live_item layout: its views as final fields, plus a bindable
 * click listener. The views are constraintLayout7, ivQuanState, progressCircular and the TextViews
 * tvAgainState, tvCourseName, tvDate and tvProgress. A subclass resolves the views and passes them
 * to the constructor, and its setListener writes the listener. The static inflate and bind
 * overloads resolve to R.layout.learn_live_item, using DataBindingUtil's default component when
 * none is given.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class LearnLiveItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout7;
    @NonNull
    public final android.widget.ImageView ivQuanState;
    @NonNull
    public final com.soldevex.zcmsjy.view.CircleProgressView progressCircular;
    @NonNull
    public final android.widget.TextView tvAgainState;
    @NonNull
    public final android.widget.TextView tvCourseName;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvProgress;

    /**
     * Last value given to setListener, null until then; the subclass reads it on each rebind.
     */
    @Bindable
    protected android.view.View.OnClickListener mListener;

    protected LearnLiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout7
        , android.widget.ImageView ivQuanState
        , com.soldevex.zcmsjy.view.CircleProgressView progressCircular
        , android.widget.TextView tvAgainState
        , android.widget.TextView tvCourseName
        , android.widget.TextView tvDate
        , android.widget.TextView tvProgress
    ) {
        // Views are stored in the order received, so a subclass must pass them in this parameter
        // order.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout7 = constraintLayout7;
        this.ivQuanState = ivQuanState;
        this.progressCircular = progressCircular;
        this.tvAgainState = tvAgainState;
        this.tvCourseName = tvCourseName;
        this.tvDate = tvDate;
        this.tvProgress = tvProgress;
    }

    /**
     * Implementations store the listener, flag it dirty and request a rebind; null is accepted.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);

    @Nullable
    public android.view.View.OnClickListener getListener() {
        // Returns mListener at once, so it can be ahead of the root view's actual click listener
        // until the pending pass runs.
        return mListener;
    }

    @NonNull
    public static LearnLiveItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LearnLiveItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<LearnLiveItemBinding>inflateInternal(inflater, R.layout.learn_live_item, root, attachToRoot, component);
    }
    @NonNull
    public static LearnLiveItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LearnLiveItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root stays detached without parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<LearnLiveItemBinding>inflateInternal(inflater, R.layout.learn_live_item, null, false, component);
    }
    public static LearnLiveItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LearnLiveItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LearnLiveItemBinding)bind(component, view, R.layout.learn_live_item);
    }
}
