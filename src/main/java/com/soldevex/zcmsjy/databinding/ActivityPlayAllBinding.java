/*
 * Gives activity code typed, final references to the views of the activity_play_all layout, among
 * them a SmartPickVideo player, an ImageView, a RecyclerView and seven TextView labels, plus an
 * optional click listener. Each static inflate and bind method hands the layout id to a
 * ViewDataBinding helper. That helper returns the concrete subclass, which assigns every field in
 * its constructor from the mapped view slots.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.zcmsjy.R;
import com.soldevex.zcmsjy.view.SmartPickVideo;

public abstract class ActivityPlayAllBinding extends ViewDataBinding {
  /**
   * Stays null until setListener, or setVariable with id 1, stores a listener, and getListener
   * returns it as stored.
   */
  @Bindable
  protected View.OnClickListener mListener;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  @NonNull
  public final SmartPickVideo detailPlayer;

  @NonNull
  public final Guideline guideline70;

  @NonNull
  public final Guideline guideline71;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final TextView next;

  @NonNull
  public final ImageView startpivc;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvCtitle;

  @NonNull
  public final TextView tvLiveAgain;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  /**
   * The subclass must pass the views in this exact parameter order. Seven parameters are TextView
   * and two are Guideline, so swapping two of them still compiles but wires a field to the wrong
   * view. _localFieldCount is the number of observable fields the binding watches.
   */
  protected ActivityPlayAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout22, SmartPickVideo detailPlayer, Guideline guideline70,
      Guideline guideline71, RecyclerView mRecyclerView, View mToolBarContainer, TextView next,
      ImageView startpivc, TextView textView4, TextView tvAgain, TextView tvCtitle,
      TextView tvLiveAgain, TextView tvTeacher, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout22 = constraintLayout22;
    this.detailPlayer = detailPlayer;
    this.guideline70 = guideline70;
    this.guideline71 = guideline71;
    this.mRecyclerView = mRecyclerView;
    this.mToolBarContainer = mToolBarContainer;
    this.next = next;
    this.startpivc = startpivc;
    this.textView4 = textView4;
    this.tvAgain = tvAgain;
    this.tvCtitle = tvCtitle;
    this.tvLiveAgain = tvLiveAgain;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Left abstract; the concrete binding in this package only stores the value.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static ActivityPlayAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers of this overload do not need to hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects activity_play_all, and the type argument fixes the binding class
    // returned.
    return ViewDataBinding.<ActivityPlayAllBinding>inflateInternal(inflater, R.layout.activity_play_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and the caller
    // must attach it, for example as the activity content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayAllBinding>inflateInternal(inflater, R.layout.activity_play_all, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_play_all instead of inflating a new one.
   */
  public static ActivityPlayAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayAllBinding)bind(component, view, R.layout.activity_play_all);
  }
}
