package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Toggle row with a check icon, an arrow icon and a label, plus included bindings for an
 * expandable section and actions.
 */
public abstract class ItemToggleBinding extends ViewDataBinding {
    @Bindable
    public boolean mSelected;
    @Bindable
    public boolean mExpanded;
    public final AppCompatImageView imgViewDuration;
    public final AppCompatImageView imgViewLocation;
    public final AppCompatTextView labelCommentLoadmore;
    public final DetailLabelsBinding toggleSection;
    public final TripleTextBinding actions;

    public ItemToggleBinding(Object _bindingComponent, View _root,
                             AppCompatImageView imgViewDuration,
                             AppCompatImageView imgViewLocation,
                             AppCompatTextView labelCommentLoadmore,
                             DetailLabelsBinding toggleSection,
                             TripleTextBinding actions) {
        // Two observable slots are reserved for subclasses.
        super(_bindingComponent, _root, 2);
        this.imgViewDuration = imgViewDuration;
        this.imgViewLocation = imgViewLocation;
        this.labelCommentLoadmore = labelCommentLoadmore;
        this.toggleSection = toggleSection;
        this.actions = actions;
    }

    /**
     * Selection and expansion have separate setters, so each can change without the other.
     */
    /** Whether the duration section is open (the layout's durationExpanded variable). */
    public boolean getSelected() {
        return mSelected;
    }

    /** Whether the location section is open (the layout's locationExpanded variable). */
    public boolean getExpanded() {
        return mExpanded;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setExpanded(boolean expanded);

}
