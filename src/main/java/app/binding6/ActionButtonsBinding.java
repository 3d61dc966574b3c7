package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import di3.EmailInputViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

/**
 * Base for layouts with a primary button and a sign-in label bound to an EmailInputViewModel.
 */
abstract public class ActionButtonsBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatButton buttonPrimary;
    public final AppCompatTextView labelSignIn;
    @Bindable
    public EmailInputViewModel viewModel;

    public ActionButtonsBinding(Object component, View view, AppCompatButton buttonPrimary, AppCompatTextView labelSignIn) {
        // Two observed field slots, used by subclasses as ids 0 and 1.
        super(component, view, 2);
        this.buttonPrimary = buttonPrimary;
        this.labelSignIn = labelSignIn;
    }

    /** Inflates fragment_sign_up and returns its binding (what the generated class offers). */
    @NonNull
    public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, root, attachToRoot);
    }
}
