/*
 * Connects the login layout to a LoginViewModel. The constructor pulls twelve views out of the
 * inflated hierarchy, clears their tags and marks everything dirty. Later, executeBindings wires
 * the view model's click handlers and text watchers onto the buttons and edit texts. The dirty
 * flags are shared by setViewModel, invalidateAll, hasPendingBindings and executeBindings, and
 * each touches them under the object's lock. Three small listener classes hold the current view
 * model and forward each click to one of its methods.
 */
package com.zenmevia.wotr.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.zenmevia.wotr.R;
import com.zenmevia.wotr.viewmodel.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views with no binding expressions to slots 6 to 11 of the bindings
     * array, as filled in the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation. executeBindings tests both with
     * mask 3 and resets the field to 0 after reading it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Each listener is created on the first rebind with a non-null view model and reused
     * afterwards; only the view model it holds is swapped.
     */
    private ActivityLoginBindingImpl.OnClickListenerImpl mSignUpClickListener;
    private ActivityLoginBindingImpl.OnClickListenerImpl2 mLoginClickListener;
    private ActivityLoginBindingImpl.OnClickListenerImpl1 mExitClickListener;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the size of the bindings array. Slots 0 to 5 hold views found through layout
        // tags, and slots 6 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match these casts: slot 4 is the exit button and slot 3 the login
        // button. The array layout and the casts must change together.
        super(bindingComponent, root, 0, (LinearLayout)bindings[6], (Button)bindings[4], (Button)bindings[3], (Button)bindings[5], (EditText)bindings[1], (EditText)bindings[2], (FloatingActionButton)bindings[10], (FloatingActionButton)bindings[11], (FloatingActionMenu)bindings[9], (TextView)bindings[8], (TextView)bindings[7]);
        this.btnExit.setTag((Object)null);
        this.btnLogin.setTag((Object)null);
        this.btnSignUp.setTag((Object)null);
        this.etMobileNumber.setTag((Object)null);
        this.etPassword.setTag((Object)null);
        this.rootFrame = (FrameLayout)bindings[0];
        this.rootFrame.setTag((Object)null);
        this.setRootTag(root);
        // Forces the first executeBindings to bind everything, even before a view model is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than ORing into them, so a pending view-model bit is
            // dropped. Bit 2 alone still passes the mask 3 test.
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
     * Only id 1 is accepted and routed to setViewModel; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setViewModel((LoginViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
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
            // Because the flags are read and cleared under the lock, a setViewModel during binding
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LoginViewModel viewModel = this.mViewModel;
        TextWatcher viewModelMobileNoTextWatcher = null;
        TextWatcher viewModelPasswordTextWatcher = null;
        ActivityLoginBindingImpl.OnClickListenerImpl1 viewModelOnExitClicked = null;
        ActivityLoginBindingImpl.OnClickListenerImpl2 viewModelOnLoginClicked = null;
        ActivityLoginBindingImpl.OnClickListenerImpl viewModelOnSignUpClicked = null;
        // With a null view model every local stays null. For example, flags 2 with no view model
        // leave all three click listeners cleared by the next block.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            ActivityLoginBindingImpl.OnClickListenerImpl signUpClickListener = this.mSignUpClickListener;
            if (signUpClickListener == null) {
                signUpClickListener = new ActivityLoginBindingImpl.OnClickListenerImpl();
                this.mSignUpClickListener = signUpClickListener;
            }

            // setValue returns the listener only for a non-null view model, so a button never gets
            // a listener whose value is null.
            viewModelOnSignUpClicked = signUpClickListener.setValue(viewModel);
            viewModelMobileNoTextWatcher = viewModel.getMobileNoTextWatcher();
            viewModelPasswordTextWatcher = viewModel.getPasswordTextWatcher();
            ActivityLoginBindingImpl.OnClickListenerImpl1 exitClickListener = this.mExitClickListener;
            if (exitClickListener == null) {
                exitClickListener = new ActivityLoginBindingImpl.OnClickListenerImpl1();
                this.mExitClickListener = exitClickListener;
            }

            viewModelOnExitClicked = exitClickListener.setValue(viewModel);
            ActivityLoginBindingImpl.OnClickListenerImpl2 loginClickListener = this.mLoginClickListener;
            if (loginClickListener == null) {
                loginClickListener = new ActivityLoginBindingImpl.OnClickListenerImpl2();
                this.mLoginClickListener = loginClickListener;
            }

            viewModelOnLoginClicked = loginClickListener.setValue(viewModel);
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.btnExit.setOnClickListener(viewModelOnExitClicked);
            this.btnLogin.setOnClickListener(viewModelOnLoginClicked);
            this.btnSignUp.setOnClickListener(viewModelOnSignUpClicked);
            this.etMobileNumber.addTextChangedListener(viewModelMobileNoTextWatcher);
            this.etPassword.addTextChangedListener(viewModelPasswordTextWatcher);
        }

    }

    /**
     * The constructor passes 0 local fields, so no observable field is tracked and nothing here
     * requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activityLogin, 6);
        sViewsWithIds.put(R.id.tv_WOTRName, 7);
        sViewsWithIds.put(R.id.tv_Version, 8);
        sViewsWithIds.put(R.id.floating_menu, 9);
        sViewsWithIds.put(R.id.floating_english, 10);
        sViewsWithIds.put(R.id.floating_hindi, 11);
    }

    /**
     * Forwards clicks to the view model's sign-up handler. value is non-null whenever this
     * listener is attached, because setValue returned itself only then.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LoginViewModel value;

        public OnClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.OnSignUpClicked(view);
        }
    }

    /**
     * Same pattern, forwarding to the login handler.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private LoginViewModel value;

        public OnClickListenerImpl2 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.OnLoginClicked(view);
        }
    }

    /**
     * Same pattern, forwarding to the exit handler.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private LoginViewModel value;

        public OnClickListenerImpl1 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.OnExitClicked(view);
        }
    }
}
