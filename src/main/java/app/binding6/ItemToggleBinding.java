package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Toggle row with a duration icon, a location icon and a label, plus included bindings for the
 * expandable duration and location sections.
 */
public abstract class ItemToggleBinding extends ViewDataBinding {
    @Bindable
    public boolean mDurationExpanded;
    @Bindable
    public boolean mLocationExpanded;
    public final AppCompatImageView imgViewDuration;
    public final AppCompatImageView imgViewLocation;
    public final AppCompatTextView labelCommentLoadmore;
    public final DetailLabelsBinding durationSection;
    public final TripleTextBinding locationSection;

    public ItemToggleBinding(Object _bindingComponent, View _root,
                             AppCompatImageView imgViewDuration,
                             AppCompatImageView imgViewLocation,
                             AppCompatTextView labelCommentLoadmore,
                             DetailLabelsBinding durationSection,
                             TripleTextBinding locationSection) {
        // Two observable slots are reserved for subclasses.
        super(_bindingComponent, _root, 2);
        this.imgViewDuration = imgViewDuration;
        this.imgViewLocation = imgViewLocation;
        this.labelCommentLoadmore = labelCommentLoadmore;
        this.durationSection = durationSection;
        this.locationSection = locationSection;
    }

    /**
     * The two sections have separate setters, so each can change without the other.
     */
    /** Whether the duration section is open (the layout's durationExpanded variable). */
    public boolean getDurationExpanded() {
        return mDurationExpanded;
    }

    /** Whether the location section is open (the layout's locationExpanded variable). */
    public boolean getLocationExpanded() {
        return mLocationExpanded;
    }

    public abstract void setDurationExpanded(boolean durationExpanded);

    public abstract void setLocationExpanded(boolean locationExpanded);

}
