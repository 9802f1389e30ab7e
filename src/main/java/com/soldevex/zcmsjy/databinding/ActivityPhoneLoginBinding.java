/*
 * Holds typed, final references to the views of the activity_phone_login layout, so activity code
 * can reach the two EditText inputs, the CodeButton and the login layouts without looking views
 * up. It also carries an optional click listener. Each static inflate and bind method passes the
 * layout id to a ViewDataBinding helper, which returns the concrete subclass that assigns these
 * fields. Because the fields are assigned once in the constructor, a binding keeps pointing at the
 * views of the one tree it was made from.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;
import com.soldevex.zcmsjy.view.CodeButton;

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView actpwdBtn;

  @NonNull
  public final ConstraintLayout clLoginBtn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final CodeButton getCodeBtn;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final Guideline gl6;

  @NonNull
  public final Guideline gl7;

  @NonNull
  public final Guideline gl8;

  @NonNull
  public final Guideline gl9;

  @NonNull
  public final View mToolBarContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view;

  /**
   * Stays null until setListener, or setVariable with id 1, stores a listener, and getListener
   * returns it as stored.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * The subclass must pass the views in exactly this parameter order. Several parameters share a
   * type, such as the two EditText, the three TextView and the eight Guideline views, so a swapped
   * pair would still compile but would point fields at the wrong views. _localFieldCount is the
   * number of observable fields the binding watches.
   */
  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actpwdBtn, ConstraintLayout clLoginBtn, ConstraintLayout constraintLayout,
      EditText etCode, EditText etPhone, CodeButton getCodeBtn, Guideline gl2, Guideline gl3,
      Guideline gl4, Guideline gl5, Guideline gl6, Guideline gl7, Guideline gl8, Guideline gl9,
      View mToolBarContainer, TextView textView, TextView textView2, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actpwdBtn = actpwdBtn;
    this.clLoginBtn = clLoginBtn;
    this.constraintLayout = constraintLayout;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.getCodeBtn = getCodeBtn;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.gl6 = gl6;
    this.gl7 = gl7;
    this.gl8 = gl8;
    this.gl9 = gl9;
    this.mToolBarContainer = mToolBarContainer;
    this.textView = textView;
    this.textView2 = textView2;
    this.view = view;
  }

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Left abstract so the concrete binding decides what storing a listener involves; in the
   * subclass shown here it is a plain field write.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component, so callers of this overload do not need
    // to hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the layout to inflate, and the type argument fixes the binding class
    // returned.
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and the
    // caller must attach it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_phone_login instead of inflating a new
   * one.
   */
  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
  }
}
