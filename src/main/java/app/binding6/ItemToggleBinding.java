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
    public final AppCompatImageView checkIcon;
    public final AppCompatTextView text;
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
        this.checkIcon = checkIcon;
        this.text = text;
        this.toggleSection = toggleSection;
        this.actions = actions;
    }

    /**
     * Selection and expansion have separate setters, so each can change without the other.
     */
    public abstract void setSelected(boolean selected);

    public abstract void setExpanded(boolean expanded);

}
