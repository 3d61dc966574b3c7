package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing an action button and text. mActionModel is the bindable EmailViewModel.
 */
public abstract class ActionBinding extends ViewDataBinding {
  // views that are bound to
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton buttonAction;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textAction;

  // variables
  @Bindable
  public viewmodel.EmailViewModel mActionModel;
  // values
  public static final int DEFAULT_INDEX = 0;

  public ActionBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull androidx.appcompat.widget.AppCompatButton buttonAction,
      @NonNull androidx.appcompat.widget.AppCompatTextView textAction) {
    // Reserves two local field ids for observables this layout watches.
    super(bindingComponent, root, 2);
    this.buttonAction = buttonAction;
    this.textAction = textAction;
  }
}
