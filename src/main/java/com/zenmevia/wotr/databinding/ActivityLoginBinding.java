/*
 * Gives typed access to the views of the activity_login layout and holds the bound LoginViewModel.
 * The views include the exit, login and sign-up buttons, the mobile number and password fields,
 * and a floating menu with English and Hindi buttons. Each static inflate and bind method hands
 * off to the data binding library, which builds the concrete subclass for the layout and returns
 * it cast to this type. That subclass fills the fields and implements setViewModel.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityLogin;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final FloatingActionButton floatingEnglish;

  @NonNull
  public final FloatingActionButton floatingHindi;

  @NonNull
  public final FloatingActionMenu floatingMenu;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWOTRName;

  /**
   * Written only by a subclass's setViewModel; getViewModel returns null until one is set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Copies each view into its same-named final field. A subclass must pass the views in exactly
   * this order, because several share a type and a swapped pair would still compile.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityLogin, Button btnExit, Button btnLogin,
      Button btnSignUp, EditText etMobileNumber, EditText etPassword,
      FloatingActionButton floatingEnglish, FloatingActionButton floatingHindi,
      FloatingActionMenu floatingMenu, TextView tvVersion, TextView tvWOTRName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLogin = activityLogin;
    this.btnExit = btnExit;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.floatingEnglish = floatingEnglish;
    this.floatingHindi = floatingHindi;
    this.floatingMenu = floatingMenu;
    this.tvVersion = tvVersion;
    this.tvWOTRName = tvWOTRName;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root and root's layout params apply.
   * The cast assumes activity_login is bound to this class.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with no parent, so the caller must attach the root view.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from activity_login instead of inflating a new one.
   */
  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
