/*
 * Gives typed access to the fragment_selection_top_item layout: a search container, a second
 * ConstraintLayout, four ImageViews, a BannerViewPager and three TextViews, plus one bindable
 * click listener. The constructor only stores the views it receives. A concrete subclass decides
 * which array slot feeds which field, implements setListener and copies the listener onto eight of
 * these views. Callers obtain an instance through inflate or bind, every overload reaching
 * ViewDataBinding with this layout id, with DataBindingUtil.getDefaultComponent() filled in where
 * no component is passed. The current listener can be read back through getListener.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class FragmentSelectionTopItemBinding extends ViewDataBinding {
    /**
     * One of the eight views that receive the shared click listener during binding.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSearch;
    /**
     * Exposed only for direct access; the binding pass neither sets a listener on it nor clears
     * its tag.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout15;
    /**
     * The four ImageViews all get the same listener, so a handler has to tell them apart, for
     * example by view id.
     */
    @NonNull
    public final android.widget.ImageView ivClassClick;
    @NonNull
    public final android.widget.ImageView ivClassFree;
    @NonNull
    public final android.widget.ImageView ivClassLive;
    @NonNull
    public final android.widget.ImageView ivShoppingCart;
    /**
     * The binding pass never touches the banner, so callers must configure it through this field
     * themselves.
     */
    @NonNull
    public final com.lzj.gallery.library.views.BannerViewPager mBanner;
    /**
     * tvClass, tvGrade and tvSearch all share the same listener as the image views and clSearch.
     */
    @NonNull
    public final android.widget.TextView tvClass;
    @NonNull
    public final android.widget.TextView tvGrade;
    @NonNull
    public final android.widget.TextView tvSearch;

    @Bindable
    protected android.view.View.OnClickListener mListener;

    /**
     * The parameter order clSearch, constraintLayout15, four ImageViews, mBanner and three
     * TextViews must match the order of the slot casts in the subclass constructor.
     */
    protected FragmentSelectionTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clSearch
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout15
        , android.widget.ImageView ivClassClick
        , android.widget.ImageView ivClassFree
        , android.widget.ImageView ivClassLive
        , android.widget.ImageView ivShoppingCart
        , com.lzj.gallery.library.views.BannerViewPager mBanner
        , android.widget.TextView tvClass
        , android.widget.TextView tvGrade
        , android.widget.TextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSearch = clSearch;
        this.constraintLayout15 = constraintLayout15;
        this.ivClassClick = ivClassClick;
        this.ivClassFree = ivClassFree;
        this.ivClassLive = ivClassLive;
        this.ivShoppingCart = ivShoppingCart;
        this.mBanner = mBanner;
        this.tvClass = tvClass;
        this.tvGrade = tvGrade;
        this.tvSearch = tvSearch;
    }

    /**
     * Implementations store the listener and request a rebind; null clears the handlers on all
     * eight views at the next pass.
     */
    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);

    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * With attachToRoot false, root only provides layout parameters and the view stays detached.
     */
    @NonNull
    public static FragmentSelectionTopItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result of inflateInternal is cast to this type, so the layout id must map to a subclass
     * of it.
     */
    @NonNull
    @Deprecated
    public static FragmentSelectionTopItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSelectionTopItemBinding>inflateInternal(inflater, R.layout.fragment_selection_top_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root gets no container layout parameters yet.
     */
    @NonNull
    public static FragmentSelectionTopItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSelectionTopItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSelectionTopItemBinding>inflateInternal(inflater, R.layout.fragment_selection_top_item, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_selection_top_item instead of inflating again.
     */
    public static FragmentSelectionTopItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The binding class is chosen from the layout id passed here, which is what keeps the cast
     * valid.
     */
    @Deprecated
    public static FragmentSelectionTopItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentSelectionTopItemBinding)bind(component, view, R.layout.fragment_selection_top_item);
    }
}
