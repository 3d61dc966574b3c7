/*
 * Holds final references to three text labels of a layout, set once by the constructor from views
 * a subclass has located.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StatsLabelsBinding extends ViewDataBinding {

  @NonNull public final AppCompatTextView commentCountLabel;

  @NonNull public final AppCompatTextView viewCountLabel;

  @NonNull public final AppCompatTextView swLikeCount;

  public StatsLabelsBinding(Object _bindingComponent, View _root,
      AppCompatTextView commentCountLabel, AppCompatTextView viewCountLabel,
      AppCompatTextView swLikeCount) {
    // Zero observable fields for the base class to track.
    super(_bindingComponent, _root, 0);
    this.commentCountLabel = commentCountLabel;
    this.viewCountLabel = viewCountLabel;
    this.swLikeCount = swLikeCount;
  }
}
