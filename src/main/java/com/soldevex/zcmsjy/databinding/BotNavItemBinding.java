/*
 * Declares the binding type for the bot_nav_item layout, holding its ImageView and TextView, with
 * static factories that either inflate that layout or bind an existing view of it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that takes one. That overload hands R.layout.bot_nav_item to ViewDataBinding's inflate
 * or bind helper and casts the result back to this type.
 */
package com.soldevex.zcmsjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevex.zcmsjy.R;

public abstract class BotNavItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBotNavPic;
  @NonNull
  public final android.widget.TextView tvBotNavTitle;

  /**
   * Subclasses pass in the views already found in the layout, and this constructor only stores
   * them in the final fields.
   */
  protected BotNavItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivBotNavPic
      , android.widget.TextView tvBotNavTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBotNavPic = ivBotNavPic;
    this.tvBotNavTitle = tvBotNavTitle;
  }
  @NonNull
  public static BotNavItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static BotNavItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BotNavItemBinding>inflateInternal(inflater, R.layout.bot_nav_item, root, attachToRoot, component);
  }
  @NonNull
  public static BotNavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static BotNavItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not attached to any parent.
    return ViewDataBinding.<BotNavItemBinding>inflateInternal(inflater, R.layout.bot_nav_item, null, false, component);
  }
  @NonNull
  public static BotNavItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static BotNavItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BotNavItemBinding)bind(component, view, R.layout.bot_nav_item);
  }
}
