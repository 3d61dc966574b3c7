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

/**
 * Base for the PIN verification screen. It holds the code entry, the title, subtitle and error
 * texts, the submit and resend buttons, and two included text input bindings.
 */
public abstract class PinCodeBinding extends ViewDataBinding {
    public static final int NONE;
    public final PinView verifyCode;
    public final AppCompatTextView errorText;
    public final AbstractTextInputBinding leftInclude;
    public final AppCompatButton btnConfirm;
    public final AbstractTextInputBinding rightInclude;
    public final AppCompatButton btnCancel;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView labelResendCode;
    @Bindable
    public ResetPasswordVerificationActions viewModel;

    static {
        // NONE is always 0.
        NONE = 0;
    }

    public PinCodeBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AbstractTextInputBinding abstractTextInputBinding, AbstractTextInputBinding abstractTextInputBinding2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, PinView pinView) {
        // Nine observable slots are reserved for values the subclass watches.
        super(obj, view, 9);
        this.btnCancel = appCompatButton;
        this.btnConfirm = appCompatButton2;
        this.leftInclude = abstractTextInputBinding;
        this.rightInclude = abstractTextInputBinding2;
        this.labelResendCode = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.errorText = appCompatTextView3;
        this.verifyCode = pinView;
    }

    /** Inflates fragment_reset_password_verification and returns its binding (what the generated class offers). */
    @NonNull
    public static PinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password_verification, root, attachToRoot);
    }
}
