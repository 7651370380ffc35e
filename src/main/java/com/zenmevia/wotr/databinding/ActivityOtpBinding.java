/*
 * Declares the typed view fields for the OTP screen layout, including the code entry view and the
 * resend and verify buttons, plus a bindable OTPViewModel slot. Static inflate and bind overloads
 * supply the default DataBindingComponent when none is given. Every overload ends in a
 * DataBindingUtil call with R.layout.activity_otp, and the subclass implements setViewModel and
 * applies the bindings.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.irvingryan.VerifyCodeView;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.OTPViewModel;

public abstract class ActivityOtpBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout activityLogin;
    @NonNull
    public final Button btnResendOTP;
    @NonNull
    public final Button btnVerify;
    @NonNull
    public final VerifyCodeView etOTP;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView tvMobileNo;
    @NonNull
    public final TextView tvOTPSentViaSms;
    @Bindable
    protected OTPViewModel mViewModel;

    /**
     * The arguments arrive in the order the subclass casts them out of its bindings array, so the
     * parameter names and the slot positions must stay in step.
     */
    protected ActivityOtpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout activityLogin, Button btnResendOTP, Button btnVerify, VerifyCodeView etOTP, LinearLayout ll, TextView tvMobileNo, TextView tvOTPSentViaSms) {
        super(bindingComponent, root, localFieldCount);
        this.activityLogin = activityLogin;
        this.btnResendOTP = btnResendOTP;
        this.btnVerify = btnVerify;
        this.etOTP = etOTP;
        this.ll = ll;
        this.tvMobileNo = tvMobileNo;
        this.tvOTPSentViaSms = tvOTPSentViaSms;
    }

    @Nullable
    public OTPViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable OTPViewModel ViewModel);

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, ending in the four-argument overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOtpBinding)DataBindingUtil.inflate(inflater, R.layout.activity_otp, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false for attach return a detached root view.
        return (ActivityOtpBinding)DataBindingUtil.inflate(inflater, R.layout.activity_otp, (ViewGroup)null, false, bindingComponent);
    }

    public static ActivityOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOtpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from activity_otp.
        return (ActivityOtpBinding)bind(bindingComponent, view, R.layout.activity_otp);
    }
}
