/*
 * Abstract binding holding typed references to a post item's views: a circular avatar, the root
 * ConstraintLayout, and content, time and title text views. Subclasses resolve these views from
 * the layout and pass them in constructor order.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A Data binding Class
 */
public abstract class PostItemBinding extends ViewDataBinding {

    public final CircleImageView avatarView;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView contentView;

    public final AppCompatTextView timeView;

    public final AppCompatTextView titleView;

    public PostItemBinding(Object component, View view, CircleImageView avatarView, ConstraintLayout rootLayout, AppCompatTextView contentView, AppCompatTextView timeView, AppCompatTextView titleView) {
        // The third argument is ViewDataBinding's count of observed local fields; zero means none
        // are tracked.
        super(component, view, 0);
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

}
