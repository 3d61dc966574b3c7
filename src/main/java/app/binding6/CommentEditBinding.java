/*
 * Holds final references to the five views of a layout with two buttons, a text field, a round
 * avatar image and the containing ConstraintLayout. A subclass finds these views and passes them
 * in once through the constructor.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CommentEditBinding extends ViewDataBinding {

  @NonNull public final AppCompatButton cancelButton;

  @NonNull public final AppCompatButton updateButton;

  @NonNull public final AppCompatEditText commentEdit;

  @NonNull public final CircleImageView avatarImage;

  @NonNull public final ConstraintLayout rootLayout;

  public CommentEditBinding(Object _bindingComponent, View _root,
      AppCompatButton cancelButton, AppCompatButton updateButton, AppCompatEditText commentEdit,
      CircleImageView avatarImage, ConstraintLayout rootLayout) {
    // Zero means the base binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.updateButton = updateButton;
    this.commentEdit = commentEdit;
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
  }
}
