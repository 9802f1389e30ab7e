/*
 * Exposes the views of the my_file_item layout as public final fields and holds a single
 * click-listener variable for them. Every static inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.my_file_item, so the object returned is whatever binding
 * the library creates for that layout. That binding must implement setListener, and so decides
 * which views receive the listener.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class MyFileItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * View references are captured once in the constructor and never reassigned, so they stay
     * valid for the life of this binding.
     */
    public final Guideline gl1;
    public final Guideline gl2;
    public final Guideline guideline15;
    public final ImageView ivDelete;
    public final ImageView ivLogo;
    public final TextView tvname;

    protected MyFileItemBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                Guideline gl1,
                                Guideline gl2,
                                Guideline guideline15,
                                ImageView ivDelete,
                                ImageView ivLogo,
                                TextView tvname) {
        // localFieldCount tells the base class how many observable fields this binding may watch.
        super(bindingComponent, root, localFieldCount);
        this.gl1 = gl1;
        this.gl2 = gl2;
        this.guideline15 = guideline15;
        this.ivDelete = ivDelete;
        this.ivLogo = ivLogo;
        this.tvname = tvname;
    }

    // getters and setters
    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    // inflate
    @NonNull
    public static MyFileItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyFileItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root,
                                          boolean attachToRoot,
                                          @Nullable Object component) {
        // Inflates R.layout.my_file_item; following LayoutInflater, with attachToRoot false the
        // root is only used to build layout parameters.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.my_file_item,
                root, attachToRoot,
                component);
    }

    // inflate without attachToRoot
    @NonNull
    public static MyFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyFileItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable Object component) {
        // A null parent and false mean the returned root is not attached anywhere, and the caller
        // must add it to a view tree.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.my_file_item,
                null, false, component);
    }

    // bind
    @NonNull
    public static MyFileItemBinding bind(@NonNull View view) {
        // For a view that is already inflated, as opposed to the inflate overloads, which create
        // the views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyFileItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the library for the binding of an existing view of this layout; the cast assumes
        // the view came from R.layout.my_file_item.
        return (MyFileItemBinding) bind(component, view, R.layout.my_file_item);
    }
}
