/*
 * Declares the view fields and the bindable view model for the sign-up verification layout. It
 * extends ViewDataBinding, and being abstract it holds no binding logic of its own. Views arrive
 * already resolved through the constructor, and inflate hands layout inflation to DataBindingUtil.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding3.AbstractTextInputBinding;
import app.ui.signup.SignUpVerificationContract;
import com.chaos.view.PinView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

public abstract class PinVerifyBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    @Bindable public SignUpVerificationContract viewModel;

    public final AppCompatButton btnSignUp;

    public final AppCompatCheckBox cbAcceptPolicy;

    public final AppCompatCheckBox cbRememberDevice;

    /**
     * Binding of an included input layout, not a plain view. Its own state and bindings are
     * separate from this binding's.
     */
    public final AbstractTextInputBinding newPasswordInput;

    public final AbstractTextInputBinding verifyPasswordInput;

    public final AppCompatTextView labelConfirmPolicy;

    public final AppCompatTextView labelResendCode;

    public final AppCompatTextView errorText;

    public final AppCompatTextView hintText;

    public final PinView verifyCode;

    public PinVerifyBinding(@Nullable Object bindingComponent, @NonNull View root, AppCompatButton btnSignUp, AppCompatCheckBox cbAcceptPolicy, AppCompatCheckBox cbRememberDevice, AbstractTextInputBinding newPasswordInput, AbstractTextInputBinding verifyPasswordInput, AppCompatTextView labelConfirmPolicy, AppCompatTextView labelResendCode, AppCompatTextView errorText, AppCompatTextView hintText, PinView verifyCode) {
        // 12 is the number of local observable field slots the base class reserves for listeners.
        super(bindingComponent, root, 12);

        // Every field is final and set once here, so the view references cannot change after
        // construction.
        this.btnSignUp = btnSignUp;
        this.cbAcceptPolicy = cbAcceptPolicy;
        this.cbRememberDevice = cbRememberDevice;
        this.newPasswordInput = newPasswordInput;
        this.verifyPasswordInput = verifyPasswordInput;
        this.labelConfirmPolicy = labelConfirmPolicy;
        this.labelResendCode = labelResendCode;
        this.errorText = errorText;
        this.hintText = hintText;
        this.verifyCode = verifyCode;
    }

    /** Inflates fragment_sign_up_verification and returns its binding (what the generated class offers). */
    @NonNull
    public static PinVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast comes from generic inference on DataBindingUtil.inflate. The library picks the
        // binding class registered for this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_verification, root, attachToRoot);
    }
}
