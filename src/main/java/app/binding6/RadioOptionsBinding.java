/*
 * Base binding for a layout with accept, tentative and decline radio buttons in a group, a text
 * view and an included StatsLabelsBinding. Of the views passed in, only the included binding is
 * kept, as viewInteraction, and one local field slot is reserved for it.
 */
package app.binding6;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RadioOptionsBinding extends ViewDataBinding {
    public final StatsLabelsBinding viewInteraction;

    public RadioOptionsBinding(Object _bindingComponent, View _root, AppCompatRadioButton btnAccept, AppCompatRadioButton btnDecline, AppCompatRadioButton btnTentative, RadioGroup groupCount, @Nullable StatsLabelsBinding viewInteraction, AppCompatTextView wbContent) {
        super(_bindingComponent, _root, 1);
        this.viewInteraction = viewInteraction;
    }
}
