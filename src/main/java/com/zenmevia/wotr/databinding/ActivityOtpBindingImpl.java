/*
 * Binds the OTP layout to an OTPViewModel: resend and verify clicks are forwarded to the view
 * model, and the code entry view gets the view model's text listener. The constructor,
 * invalidateAll and setViewModel set dirty flags, which executeBindings reads and clears under the
 * object's lock. It then attaches the view model's handlers or, when no view model is set, clears
 * them. The two click listener objects are created on first use and reused, with only their held
 * view model replaced.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.irvingryan.VerifyCodeView;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.OTPViewModel;

public class ActivityOtpBindingImpl extends ActivityOtpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit counts as dirty. Bit 1 marks a new view model and bit 2 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootFrame;
    private ActivityOtpBindingImpl.OnClickListenerImpl1 mVerifyClickListener;
    private ActivityOtpBindingImpl.OnClickListenerImpl mResendOtpClickListener;

    public ActivityOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 4 are found through layout tags, and 5 to 7 are mapped by id in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the casts: slot 3 is the verify button, slot 4 the resend
        // button and slot 2 the code view.
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (Button)bindings[4], (Button)bindings[3], (VerifyCodeView)bindings[2], (LinearLayout)bindings[5], (TextView)bindings[6], (TextView)bindings[7]);
        this.activityLogin.setTag((Object)null);
        this.btnResendOTP.setTag((Object)null);
        this.btnVerify.setTag((Object)null);
        this.etOTP.setTag((Object)null);
        this.rootFrame = (FrameLayout)bindings[0];
        this.rootFrame.setTag((Object)null);
        this.setRootTag(root);
        // Ensures the first pass binds the listeners even if setViewModel is never called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Id 1 is the only accepted variable and goes through setViewModel; anything else returns
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setViewModel((OTPViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable OTPViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Because the flags are cleared inside the lock, a setViewModel arriving mid-binding
            // leaves a fresh bit for another pass.
            this.mDirtyFlags = 0L;
        }

        OTPViewModel viewModel = this.mViewModel;
        ActivityOtpBindingImpl.OnClickListenerImpl viewModelOnResendOTPClicked = null;
        ActivityOtpBindingImpl.OnClickListenerImpl1 viewModelOnVerifyClicked = null;
        VerifyCodeView.OnTextChangListener viewModelOTPTextListener = null;
        // Example: flags 3 with a non-null view model fill all three locals. With a null view
        // model they stay null, and the next block clears the listeners.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            viewModelOTPTextListener = viewModel.getOTPTextListener();
            ActivityOtpBindingImpl.OnClickListenerImpl resendOtpClickListener = this.mResendOtpClickListener;
            if (resendOtpClickListener == null) {
                resendOtpClickListener = new ActivityOtpBindingImpl.OnClickListenerImpl();
                this.mResendOtpClickListener = resendOtpClickListener;
            }

            viewModelOnResendOTPClicked = resendOtpClickListener.setValue(viewModel);
            ActivityOtpBindingImpl.OnClickListenerImpl1 verifyClickListener = this.mVerifyClickListener;
            if (verifyClickListener == null) {
                verifyClickListener = new ActivityOtpBindingImpl.OnClickListenerImpl1();
                this.mVerifyClickListener = verifyClickListener;
            }

            viewModelOnVerifyClicked = verifyClickListener.setValue(viewModel);
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.btnResendOTP.setOnClickListener(viewModelOnResendOTPClicked);
            this.btnVerify.setOnClickListener(viewModelOnVerifyClicked);
            // The code view gets the view model's listener object directly, with no forwarding
            // wrapper like the buttons use.
            this.etOTP.setListener(viewModelOTPTextListener);
        }

    }

    /**
     * No observable fields are watched, so this always reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 5);
        sViewsWithIds.put(R.id.tvMobileNo, 6);
        sViewsWithIds.put(R.id.tvOTPSentViaSms, 7);
    }

    /**
     * Forwards clicks to the view model's verify handler. setValue hands back null for a null view
     * model, so no listener with a null value is attached.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private OTPViewModel value;

        public ActivityOtpBindingImpl.OnClickListenerImpl1 setValue(OTPViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.OnVerifyClicked(view);
        }
    }

    /**
     * Same pattern, forwarding to the resend handler.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private OTPViewModel value;

        public ActivityOtpBindingImpl.OnClickListenerImpl setValue(OTPViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.OnResendOTPClicked(view);
        }
    }
}
