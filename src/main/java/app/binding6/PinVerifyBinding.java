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

/**
 * Base binding for the PIN verification layout. The concrete subclass fills the views and binds
 * viewModel.
 */
public abstract class PinVerifyBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    @Bindable public SignUpVerificationContract viewModel;

    public final AppCompatButton cancelButton;

    public final AppCompatCheckBox newCheckBox;

    public final AppCompatCheckBox verifyCheckBox;

    public final AbstractTextInputBinding newPasswordInput;

    public final AbstractTextInputBinding verifyPasswordInput;

    public final AppCompatTextView titleText;

    public final AppCompatTextView messageText;

    public final AppCompatTextView errorText;

    public final AppCompatTextView hintText;

    public final PinView pinView;

    public PinVerifyBinding(@Nullable Object bindingComponent, @NonNull View root, AppCompatButton cancelButton, AppCompatCheckBox newCheckBox, AppCompatCheckBox verifyCheckBox, AbstractTextInputBinding newPasswordInput, AbstractTextInputBinding verifyPasswordInput, AppCompatTextView titleText, AppCompatTextView messageText, AppCompatTextView errorText, AppCompatTextView hintText, PinView pinView) {
        // Reserves 12 local field slots for the observable registrations made by the subclass.
        super(bindingComponent, root, 12);

        this.cancelButton = cancelButton;
        this.newCheckBox = newCheckBox;
        this.verifyCheckBox = verifyCheckBox;
        this.newPasswordInput = newPasswordInput;
        this.verifyPasswordInput = verifyPasswordInput;
        this.titleText = titleText;
        this.messageText = messageText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.pinView = pinView;
    }
}
