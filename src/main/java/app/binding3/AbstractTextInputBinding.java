/*
 * Abstract binding for a labelled text input. It exposes the label view and holds bindable line
 * and length limits, an error flag, a hint and hint label, an error text source, disabled and
 * obligatory flags, and a MutableStateFlow for the text. Subclasses supply setTextState, setHint
 * and setErrorText.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.flow.MutableStateFlow;
import ui.model.TextSource;

public abstract class AbstractTextInputBinding extends ViewDataBinding {


    @Bindable
    public Integer maxLines;

    @Bindable
    public Boolean errorEnabled;

    @Bindable
    public Integer maxLength;

    public final AppCompatTextView label;

    @Bindable
    public String hintLabel;

    @Bindable
    public String hint;

    @Bindable
    public Integer minLines;

    @Bindable
    public TextSource errorText;

    @Bindable
    public Boolean disable;

    @Bindable
    public Boolean obligatory;

    public abstract void setTextState(MutableStateFlow<String> state);

    public abstract void setHint(String hint);

    public abstract void setErrorText(TextSource errorText);

    @Bindable
    public MutableStateFlow<String> textState;


    public AbstractTextInputBinding(Object _bindingComponent, View _root, AppCompatTextView label) {
        // One observed local-field slot is reserved, for the text flow.
        super(_bindingComponent, _root, 1);
        this.label = label;
    }
}
