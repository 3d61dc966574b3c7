/*
 * Keeps a continue button, a sign-in label and a bindable action model for one screen, and
 * inflates the reset-password layout through DataBindingUtil. The constructor only stores the
 * views it is handed, so a concrete subclass has to map the layout and supply them.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

public abstract class ActionBinding extends ViewDataBinding {
  // views that are bound to
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnContinue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelSignIn;

  // variables
  @Bindable
  public account.EmailViewModel mActionModel;
  // values
  public static final int DEFAULT_INDEX = 0;

  public ActionBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull androidx.appcompat.widget.AppCompatButton btnContinue,
      @NonNull androidx.appcompat.widget.AppCompatTextView labelSignIn) {
    // The 2 passed to the base constructor is the count of local observable fields the base
    // binding tracks for change callbacks.
    super(bindingComponent, root, 2);
    this.btnContinue = btnContinue;
    this.labelSignIn = labelSignIn;
  }

  /** Inflates fragment_reset_password and returns its binding (what the generated class offers). */
  @NonNull
  public static ActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password, root, attachToRoot);
  }
}
