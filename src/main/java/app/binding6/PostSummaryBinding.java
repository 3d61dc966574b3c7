/*
 * Exposes the six views of a summary row as final typed fields: one round image and five text
 * labels. The constructor stores what a subclass located in the inflated hierarchy, so each field
 * is fixed from then on.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PostSummaryBinding extends ViewDataBinding {

  @NonNull public final CircleImageView postImage;

  @NonNull public final AppCompatTextView commentCountLabel;

  @NonNull public final AppCompatTextView likeCountLabel;

  @NonNull public final AppCompatTextView subtitleLabel;

  @NonNull public final AppCompatTextView titleLabel;

  @NonNull public final AppCompatTextView viewCountLabel;

  /**
   * Parameters are matched by position, so changing their order without changing the caller
   * silently swaps which label each field points at.
   */
  public PostSummaryBinding(Object _bindingComponent, View _root,
      CircleImageView postImage, AppCompatTextView commentCountLabel,
      AppCompatTextView likeCountLabel, AppCompatTextView subtitleLabel,
      AppCompatTextView titleLabel, AppCompatTextView viewCountLabel) {
    super(_bindingComponent, _root, 0);
    this.postImage = postImage;
    this.commentCountLabel = commentCountLabel;
    this.likeCountLabel = likeCountLabel;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.viewCountLabel = viewCountLabel;
  }
}
