package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding3.AbstractTextInputBinding;
import dialog.DialogViewModel;

/**
 * Base for a dialog with two buttons, a message and two included input layouts, bound to a
 * DialogViewModel.
 */
abstract public class DialogButtonsBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatButton buttonLeft;
    public final AppCompatButton buttonRight;
    public final AbstractTextInputBinding includedLeft;
    public final AbstractTextInputBinding includedRight;
    public final AppCompatTextView textMessage;
    @Bindable
    public DialogViewModel viewModel;

    public DialogButtonsBinding(final Object component, final View view, final AppCompatButton buttonLeft, final AppCompatButton buttonRight, final AbstractTextInputBinding includedLeft, final AbstractTextInputBinding includedRight, final AppCompatTextView textMessage) {
        // Reserves seven observed field slots for the subclass's bindings.
        super(component, view, 7);
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.includedLeft = includedLeft;
        this.includedRight = includedRight;
        this.textMessage = textMessage;
    }
}
