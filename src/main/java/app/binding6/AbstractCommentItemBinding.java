/*
 * Holds direct references to the views of a comment row: avatar, author, comment text, options
 * icon, timestamp and the row's ConstraintLayout. A subclass finds those views and passes them in,
 * and the constructor only stores them.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractCommentItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatTextView author;

    @NonNull
    public final AppCompatTextView comment;

    @NonNull
    public final AppCompatImageView options;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView time;

    /**
     * Parameter order differs from field order, since options comes before author, so a caller
     * must follow this signature rather than the field layout.
     */
    public AbstractCommentItemBinding(Object _bindingComponent, View _root,
                                      CircleImageView avatar,
                                      AppCompatImageView options,
                                      AppCompatTextView author,
                                      AppCompatTextView comment,
                                      AppCompatTextView time,
                                      ConstraintLayout root) {
        // The 0 tells ViewDataBinding to reserve no local field slots, so no observable objects
        // are watched through onFieldChange.
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.options = options;
        this.author = author;
        this.comment = comment;
        this.time = time;
        this.root = root;
    }

}
