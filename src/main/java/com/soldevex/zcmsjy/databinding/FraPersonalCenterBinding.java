/*
 * Abstract binding for the fra_personal_center layout, exposing each named view as a public final
 * field along with a bindable click listener. The protected constructor receives views that have
 * already been found and stores each one in its field, so callers reach widgets directly, for
 * example binding.tvName. Static inflate overloads inflate R.layout.fra_personal_center through
 * ViewDataBinding.inflateInternal, and bind overloads attach to an existing root of that layout.
 * Overloads without a component argument use DataBindingUtil's default component, and subclasses
 * supply setListener.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class FraPersonalCenterBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each field is final, so it keeps the view passed at construction for the lifetime of the
   * binding.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ccHend;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ccList;
  /**
   * Typed as the app's ShadowContainer, so the view passed for this field must be of that class.
   */
  @NonNull
  public final com.soldevex.zcmsjy.view.ShadowContainer ccPersonal;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAll;
  /**
   * Several cl-prefixed fields, such as this one, are FrameLayouts rather than ConstraintLayouts,
   * so the prefix alone does not show the widget type.
   */
  @NonNull
  public final android.widget.FrameLayout clBaiShi;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCancelPay;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFinishPay;
  @NonNull
  public final android.widget.FrameLayout clHelpCenter;
  @NonNull
  public final android.widget.FrameLayout clMyAcount;
  @NonNull
  public final android.widget.FrameLayout clMyFile;
  @NonNull
  public final android.widget.FrameLayout clMyQuan;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clWaitPay;
  /**
   * The fl-prefixed fields are all FrameLayouts.
   */
  @NonNull
  public final android.widget.FrameLayout flContactUs;
  @NonNull
  public final android.widget.FrameLayout flHelp;
  @NonNull
  public final android.widget.FrameLayout flLearnCard;
  @NonNull
  public final android.widget.FrameLayout flScoreQuery;
  @NonNull
  public final android.widget.FrameLayout flYhxy;
  @NonNull
  public final android.widget.FrameLayout flYsxy;
  /**
   * Guidelines are ConstraintLayout positioning helpers that draw nothing; they are exposed here
   * like any other view that has an id.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline gl1;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline gl2;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline gl3;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline2;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline5;
  /**
   * A ConstraintLayout, unlike the FrameLayout containers around it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout info;
  @NonNull
  public final android.widget.ImageView ivALL;
  /**
   * Typed as the app's CircleImageView, so the view passed for this field must be of that class.
   */
  @NonNull
  public final com.soldevex.zcmsjy.view.CircleImageView ivAvatar;
  @NonNull
  public final android.widget.ImageView ivCancelPay;
  @NonNull
  public final android.widget.ImageView ivFinishPay;
  @NonNull
  public final android.widget.ImageView ivMsg;
  @NonNull
  public final android.widget.ImageView ivSetting;
  @NonNull
  public final android.widget.ImageView ivWaitPay;
  /**
   * The TextView fields run contiguously from textView5 to tvWaitPay.
   */
  @NonNull
  public final android.widget.TextView textView5;
  @NonNull
  public final android.widget.TextView tvAll;
  @NonNull
  public final android.widget.TextView tvCancelPay;
  @NonNull
  public final android.widget.TextView tvClass;
  @NonNull
  public final android.widget.TextView tvFinishPay;
  @NonNull
  public final android.widget.TextView tvGrade;
  @NonNull
  public final android.widget.TextView tvName;
  @NonNull
  public final android.widget.TextView tvSchool;
  @NonNull
  public final android.widget.TextView tvUserId;
  @NonNull
  public final android.widget.TextView tvWaitPay;
  @Bindable
  protected android.view.View.OnClickListener mListener;

  /**
   * Parameters must follow the field order; runs of same-typed parameters, such as the ten
   * TextViews from textView5 to tvWaitPay, would accept swapped arguments without a compile error
   * and store the wrong views.
   */
  protected FraPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout ccHend
      , androidx.constraintlayout.widget.ConstraintLayout ccList
      , com.soldevex.zcmsjy.view.ShadowContainer ccPersonal
      , androidx.constraintlayout.widget.ConstraintLayout clAll
      , android.widget.FrameLayout clBaiShi
      , androidx.constraintlayout.widget.ConstraintLayout clCancelPay
      , androidx.constraintlayout.widget.ConstraintLayout clFinishPay
      , android.widget.FrameLayout clHelpCenter
      , android.widget.FrameLayout clMyAcount
      , android.widget.FrameLayout clMyFile
      , android.widget.FrameLayout clMyQuan
      , androidx.constraintlayout.widget.ConstraintLayout clWaitPay
      , android.widget.FrameLayout flContactUs
      , android.widget.FrameLayout flHelp
      , android.widget.FrameLayout flLearnCard
      , android.widget.FrameLayout flScoreQuery
      , android.widget.FrameLayout flYhxy
      , android.widget.FrameLayout flYsxy
      , androidx.constraintlayout.widget.Guideline gl1
      , androidx.constraintlayout.widget.Guideline gl2
      , androidx.constraintlayout.widget.Guideline gl3
      , androidx.constraintlayout.widget.Guideline guideline2
      , androidx.constraintlayout.widget.Guideline guideline5
      , androidx.constraintlayout.widget.ConstraintLayout info
      , android.widget.ImageView ivALL
      , com.soldevex.zcmsjy.view.CircleImageView ivAvatar
      , android.widget.ImageView ivCancelPay
      , android.widget.ImageView ivFinishPay
      , android.widget.ImageView ivMsg
      , android.widget.ImageView ivSetting
      , android.widget.ImageView ivWaitPay
      , android.widget.TextView textView5
      , android.widget.TextView tvAll
      , android.widget.TextView tvCancelPay
      , android.widget.TextView tvClass
      , android.widget.TextView tvFinishPay
      , android.widget.TextView tvGrade
      , android.widget.TextView tvName
      , android.widget.TextView tvSchool
      , android.widget.TextView tvUserId
      , android.widget.TextView tvWaitPay
  ) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the reference as given; no view is checked or looked up here.
    this.ccHend = ccHend;
    this.ccList = ccList;
    this.ccPersonal = ccPersonal;
    this.clAll = clAll;
    this.clBaiShi = clBaiShi;
    this.clCancelPay = clCancelPay;
    this.clFinishPay = clFinishPay;
    this.clHelpCenter = clHelpCenter;
    this.clMyAcount = clMyAcount;
    this.clMyFile = clMyFile;
    this.clMyQuan = clMyQuan;
    this.clWaitPay = clWaitPay;
    this.flContactUs = flContactUs;
    this.flHelp = flHelp;
    this.flLearnCard = flLearnCard;
    this.flScoreQuery = flScoreQuery;
    this.flYhxy = flYhxy;
    this.flYsxy = flYsxy;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.guideline2 = guideline2;
    this.guideline5 = guideline5;
    this.info = info;
    this.ivALL = ivALL;
    this.ivAvatar = ivAvatar;
    this.ivCancelPay = ivCancelPay;
    this.ivFinishPay = ivFinishPay;
    this.ivMsg = ivMsg;
    this.ivSetting = ivSetting;
    this.ivWaitPay = ivWaitPay;
    this.textView5 = textView5;
    this.tvAll = tvAll;
    this.tvCancelPay = tvCancelPay;
    this.tvClass = tvClass;
    this.tvFinishPay = tvFinishPay;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
    this.tvSchool = tvSchool;
    this.tvUserId = tvUserId;
    this.tvWaitPay = tvWaitPay;
  }
  /**
   * Implemented by the concrete binding; this class only declares it and holds the field.
   */
  public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);
  @Nullable
  public android.view.View.OnClickListener getListener() {
    // Returns null if no listener has been stored yet.
    return mListener;
  }
  @NonNull
  public static FraPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FraPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and handed straight to inflateInternal; null is allowed by
    // its annotation.
    return ViewDataBinding.<FraPersonalCenterBinding>inflateInternal(inflater, R.layout.fra_personal_center, root, attachToRoot, component);
  }
  @NonNull
  public static FraPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FraPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always detached: root is null and attachToRoot is false, so the view has no parent until the
    // caller adds it.
    return ViewDataBinding.<FraPersonalCenterBinding>inflateInternal(inflater, R.layout.fra_personal_center, null, false, component);
  }
  @NonNull
  public static FraPersonalCenterBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fra_personal_center layout, because the lookup is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FraPersonalCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which the cast narrows to this type.
    return (FraPersonalCenterBinding)bind(component, view, R.layout.fra_personal_center);
  }
}
