/*
 * Binding base for a change-password layout. The subclass maps the views and passes them to this
 * constructor, which stores them as final fields. The two password inputs are nested bindings
 * typed by their shared base, so either can be any subclass of it, including the password input
 * binding. viewModel is a bindable slot with no setter here.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding3.AbstractTextInputBinding;
import app.dialog.ChangePasswordContract;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

/**
 * Base for the change-password screen: two buttons, a hint text and two included input layouts,
 * bound to a ChangePasswordContract.
 */
abstract public class FragmentChangePasswordBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnConfirm;
    public final AbstractTextInputBinding newPasswordInput;
    public final AbstractTextInputBinding verifyPasswordInput;
    public final AppCompatTextView hintText;
    @Bindable
    public ChangePasswordContract viewModel;

    public FragmentChangePasswordBinding(final Object component, final View view, final AppCompatButton btnCancel, final AppCompatButton btnConfirm, final AbstractTextInputBinding newPasswordInput, final AbstractTextInputBinding verifyPasswordInput, final AppCompatTextView hintText) {
        // Reserves seven observed field slots for the subclass's bindings.
        super(component, view, 7);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.newPasswordInput = newPasswordInput;
        this.verifyPasswordInput = verifyPasswordInput;
        this.hintText = hintText;
    }

    /** Inflates fragment_change_password and returns its binding (what the generated class offers). */
    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // R.layout.fragment_change_password must map to a subclass of this type. Any other binding
        // type fails the cast at this return with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, root, attachToRoot);
    }
}
