/*
 * Abstract binding for the dialog_confirm layout: positive and negative buttons, a title view and
 * a message view, plus a bindable ConfirmRequest. TwoButtonBinding fills these from the request
 * and hides each button and the message when its text is absent. Inflate it, then call setState
 * with the request.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.model.ConfirmRequest;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

public abstract class AbstractTwoButtonBinding extends ViewDataBinding {


    public static final int DEFAULT_ID = 0;

    @NonNull
    public final AppCompatButton positiveButton;

    @NonNull
    public final AppCompatButton negativeButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    @Bindable
    public ConfirmRequest state;

    public AbstractTwoButtonBinding(Object _bindingComponent, View _root,
                                    AppCompatButton positiveButton, AppCompatButton negativeButton,
                                    AppCompatTextView titleText, AppCompatTextView messageText) {
        // Zero observed local fields, so edits inside a request already set are not picked up
        // until setState is called again.
        super(_bindingComponent, _root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.messageText = messageText;

    }

    /**
     * In TwoButtonBinding, passing null clears every text and hides both buttons and the message.
     */
    public abstract void setState(@Nullable ConfirmRequest state);

    /** Inflates dialog_confirm and returns its binding (what the generated class offers). */
    @NonNull
    public static AbstractTwoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_confirm, root, attachToRoot);
    }
}
