/*
 * Abstract base binding for the reset-password verification screen. It holds the pin entry, two
 * included password input bindings, confirm and cancel buttons, hint, error and resend-code
 * labels, and a bindable ResetPasswordVerificationActions view model. The static inflate helper
 * creates it from fragment_reset_password_verification through DataBindingUtil.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import app.binding3.AbstractTextInputBinding;
import app.password.reset.ResetPasswordVerificationActions;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

public abstract class PinCodeBinding extends ViewDataBinding {
    public static final int NONE;
    public final PinView verifyCode;
    public final AppCompatTextView hintText;
    public final AbstractTextInputBinding newPasswordInput;
    public final AppCompatButton btnConfirm;
    public final AbstractTextInputBinding verifyPasswordInput;
    public final AppCompatButton btnCancel;
    public final AppCompatTextView errorText;
    public final AppCompatTextView labelResendCode;
    @Bindable
    public ResetPasswordVerificationActions viewModel;

    static {
        NONE = 0;
    }

    public PinCodeBinding(Object obj, View view, AppCompatButton btnCancel, AppCompatButton btnConfirm, AbstractTextInputBinding newPasswordInput, AbstractTextInputBinding verifyPasswordInput, AppCompatTextView labelResendCode, AppCompatTextView errorText, AppCompatTextView hintText, PinView verifyCode) {
        // Nine observed field slots are reserved for subclasses.
        super(obj, view, 9);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.newPasswordInput = newPasswordInput;
        this.verifyPasswordInput = verifyPasswordInput;
        this.labelResendCode = labelResendCode;
        this.errorText = errorText;
        this.hintText = hintText;
        this.verifyCode = verifyCode;
    }

    /** Inflates fragment_reset_password_verification and returns its binding (what the generated class offers). */
    @NonNull
    public static PinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to PinCodeBinding on return, so a layout whose binding is
        // another type fails with ClassCastException; with attachToRoot true, root must be
        // non-null to act as parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password_verification, root, attachToRoot);
    }
}
