/*
 * Gives callers typed, final access to the six views of one card layout: a round cover image, an
 * icon and four text labels. The constructor receives each view already found by a subclass and
 * stores it once, so the fields never change after construction.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CardNewsBinding extends ViewDataBinding {

  @NonNull public final CircleImageView coverImage;

  @NonNull public final AppCompatImageView viewMoreIcon;

  @NonNull public final AppCompatTextView categoryLabel;

  @NonNull public final AppCompatTextView subtitleLabel;

  @NonNull public final AppCompatTextView titleLabel;

  @NonNull public final AppCompatTextView viewMoreLabel;

  public CardNewsBinding(Object _bindingComponent, View _root,
      CircleImageView coverImage, AppCompatImageView viewMoreIcon,
      AppCompatTextView categoryLabel, AppCompatTextView subtitleLabel,
      AppCompatTextView titleLabel, AppCompatTextView viewMoreLabel) {
    // Zero tells the base binding there are no observable fields to track.
    super(_bindingComponent, _root, 0);
    this.coverImage = coverImage;
    this.viewMoreIcon = viewMoreIcon;
    this.categoryLabel = categoryLabel;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.viewMoreLabel = viewMoreLabel;
  }
}
