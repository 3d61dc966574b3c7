/*
 * Holds final references to a title label and a subtitle label, passed in once by a subclass; the
 * 0 given to the base class means no observable fields are tracked.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBinding extends ViewDataBinding {

  @NonNull public final AppCompatTextView lblSubtitle;

  @NonNull public final AppCompatTextView lblTitle;

  public TwoLabelBinding(Object _bindingComponent, View _root,
      AppCompatTextView lblSubtitle, AppCompatTextView lblTitle) {
    super(_bindingComponent, _root, 0);
    this.lblSubtitle = lblSubtitle;
    this.lblTitle = lblTitle;
  }
}
