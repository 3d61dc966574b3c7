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
    public final AppCompatImageView arrowIcon;
    /** The same view as arrowIcon, under the name its callers use. */
    public final AppCompatImageView imgViewDuration;
    public final AppCompatImageView checkIcon;
    /** The same view as checkIcon, under the name its callers use. */
    public final AppCompatImageView imgViewLocation;
    public final AppCompatTextView text;
    /** The same view as text, under the name its callers use. */
    public final AppCompatTextView labelCommentLoadmore;
    public final DetailLabelsBinding toggleSection;
    public final TripleTextBinding actions;

    public ItemToggleBinding(Object _bindingComponent, View _root,
                             AppCompatImageView arrowIcon,
                             AppCompatImageView checkIcon,
                             AppCompatTextView text,
                             DetailLabelsBinding toggleSection,
                             TripleTextBinding actions) {
        // Two observable slots are reserved for subclasses.
        super(_bindingComponent, _root, 2);
        this.arrowIcon = arrowIcon;
        this.imgViewDuration = this.arrowIcon;
        this.checkIcon = checkIcon;
        this.imgViewLocation = this.checkIcon;
        this.text = text;
        this.labelCommentLoadmore = this.text;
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
