package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import app.binding3.AbstractTextInputBinding;
import app.password.reset.ResetPasswordVerificationActions;

/**
 * Base for the PIN verification screen. It holds the code entry, the title, subtitle and error
 * texts, the submit and resend buttons, and two included text input bindings.
 */
public abstract class PinCodeBinding extends ViewDataBinding {
    public static final int NONE;
    public final PinView codeInput;
    public final AppCompatTextView errorText;
    public final AbstractTextInputBinding leftInclude;
    public final AppCompatButton resendButton;
    public final AbstractTextInputBinding rightInclude;
    public final AppCompatButton submitButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    @Bindable
    public ResetPasswordVerificationActions viewModel;

    static {
        // NONE is always 0.
        NONE = 0;
    }

    public PinCodeBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AbstractTextInputBinding abstractTextInputBinding, AbstractTextInputBinding abstractTextInputBinding2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, PinView pinView) {
        // Nine observable slots are reserved for values the subclass watches.
        super(obj, view, 9);
        this.submitButton = appCompatButton;
        this.resendButton = appCompatButton2;
        this.leftInclude = abstractTextInputBinding;
        this.rightInclude = abstractTextInputBinding2;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.errorText = appCompatTextView3;
        this.codeInput = pinView;
    }
}
