/*
 * Exposes the views of the activity_sign_up layout as typed final fields and holds the
 * SignUpViewModel they are bound to. Callers get an instance through the static inflate or bind
 * factories, which pass the layout id to DataBindingUtil. The concrete subclass in this package
 * receives the mapped views through the protected constructor and implements setViewModel, which
 * pushes listeners from the model onto the fields declared here. The view fields never change
 * after construction, and mViewModel changes only through setViewModel.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.SignUpViewModel;

import fr.ganfra.materialspinner.MaterialSpinner;

public abstract class ActivitySignUpBinding extends ViewDataBinding {

    public final LinearLayout activityLogin;

    public final ImageView btnLocation;

    public final Button btnLogin;

    public final EditText etMobileNo;

    public final EditText etPassword;

    public final EditText etUserName;

    public final MaterialSpinner spinBlock;

    public final MaterialSpinner spinDistrict;

    public final MaterialSpinner spinState;

    public final MaterialSpinner spinVillage;

    public final SwipeRefreshLayout swipeContainer;

    public final SwitchCompat switchButton;

    public final TextView tvBlock;

    public final TextView tvDistrict;

    public final TextView tvEnglish;

    public final TextView tvMarathi;

    public final TextView tvMobileNumber;

    public final TextView tvPassword;

    public final TextView tvSetLocation;

    public final TextView tvState;

    public final TextView tvUserName;

    public final TextView tvVillage;

    @Bindable
    protected SignUpViewModel mViewModel;

    /**
     * Each view argument is stored unchanged in the field of the same name. The subclass supplies
     * them in the order declared here, so adding or reordering a view means changing both this
     * signature and the subclass call.
     */
    protected ActivitySignUpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout activityLogin, ImageView btnLocation, Button btnLogin,
                                    EditText etMobileNo, EditText etPassword, EditText etUserName,
                                    MaterialSpinner spinBlock, MaterialSpinner spinDistrict, MaterialSpinner spinState,
                                    MaterialSpinner spinVillage, SwipeRefreshLayout swipeContainer, SwitchCompat switchButton,
                                    TextView tvBlock, TextView tvDistrict, TextView tvEnglish, TextView tvMarathi,
                                    TextView tvMobileNumber, TextView tvPassword, TextView tvSetLocation, TextView tvState,
                                    TextView tvUserName, TextView tvVillage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityLogin = activityLogin;
        this.btnLocation = btnLocation;
        this.btnLogin = btnLogin;
        this.etMobileNo = etMobileNo;
        this.etPassword = etPassword;
        this.etUserName = etUserName;
        this.spinBlock = spinBlock;
        this.spinDistrict = spinDistrict;
        this.spinState = spinState;
        this.spinVillage = spinVillage;
        this.swipeContainer = swipeContainer;
        this.switchButton = switchButton;
        this.tvBlock = tvBlock;
        this.tvDistrict = tvDistrict;
        this.tvEnglish = tvEnglish;
        this.tvMarathi = tvMarathi;
        this.tvMobileNumber = tvMobileNumber;
        this.tvPassword = tvPassword;
        this.tvSetLocation = tvSetLocation;
        this.tvState = tvState;
        this.tvUserName = tvUserName;
        this.tvVillage = tvVillage;
    }

    /**
     * The subclass stores the model and schedules a rebind, after which the model's listeners
     * replace those on the buttons, text fields and spinners; passing null clears the click and
     * item-selection listeners.
     */
    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

    @Nullable
    public SignUpViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument overload with the library's default component; with a null
     * root, attachToRoot has no effect and the new view stays unattached.
     */
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySignUpBinding>inflate(inflater, R.layout.activity_sign_up, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add binding.getRoot() to
     * the view tree, for example through setContentView.
     */
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySignUpBinding>inflate(inflater, R.layout.activity_sign_up, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from activity_sign_up; the cast in the overload below assumes
     * the view came from that layout.
     */
    public static ActivitySignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySignUpBinding)bind(bindingComponent, view, R.layout.activity_sign_up);
    }
}
