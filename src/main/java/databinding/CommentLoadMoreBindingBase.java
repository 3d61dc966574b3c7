/*
 * Holds only the optional label; the two-argument constructor serves layouts without one by
 * passing null. Both constructors report zero local observable fields to ViewDataBinding, since
 * nothing here is observed.
 */
package databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings that declare no variables: at most a "load more comments" label, which
 * layouts without one leave null.
 */
public abstract class CommentLoadMoreBindingBase extends ViewDataBinding {

    @Nullable
    public final AppCompatTextView labelCommentLoadmore;

    protected CommentLoadMoreBindingBase(Object bindingComponent, View root) {
        this(bindingComponent, root, null);
    }

    protected CommentLoadMoreBindingBase(Object bindingComponent, View root,
            @Nullable AppCompatTextView labelCommentLoadmore) {
        super(bindingComponent, root, 0);
        this.labelCommentLoadmore = labelCommentLoadmore;
    }
}
