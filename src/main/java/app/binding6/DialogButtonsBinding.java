package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding3.AbstractTextInputBinding;
import app.dialog.DialogViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

/**
 * Base for a dialog with two buttons, a message and two included input layouts, bound to a
 * DialogViewModel.
 */
abstract public class DialogButtonsBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnConfirm;
    public final AbstractTextInputBinding includedLeft;
    public final AbstractTextInputBinding includedRight;
    public final AppCompatTextView textMessage;
    @Bindable
    public DialogViewModel viewModel;

    public DialogButtonsBinding(final Object component, final View view, final AppCompatButton btnCancel, final AppCompatButton btnConfirm, final AbstractTextInputBinding includedLeft, final AbstractTextInputBinding includedRight, final AppCompatTextView textMessage) {
        // Reserves seven observed field slots for the subclass's bindings.
        super(component, view, 7);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.includedLeft = includedLeft;
        this.includedRight = includedRight;
        this.textMessage = textMessage;
    }

    /** Inflates fragment_change_password and returns its binding (what the generated class offers). */
    @NonNull
    public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, root, attachToRoot);
    }
}
