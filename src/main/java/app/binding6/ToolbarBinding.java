/*
 * Base binding that keeps a title text view and a toolbar and observes no fields.
 * AppBarToolbarBinding maps its layout and passes the label and toolbar in.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  // views that are bound to
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  public ToolbarBinding(@Nullable Object bindingComponent, @NonNull View root,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
      @NonNull androidx.appcompat.widget.Toolbar toolbar) {
    // Zero local fields, so nothing in this binding is observed for changes.
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
