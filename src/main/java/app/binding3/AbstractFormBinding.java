/*
 * Abstract data-binding base for a single form text field. It holds the bindable inputs that shape
 * the field: line and length limits, error flags, hint texts, input type, disabled state and an
 * error text source. It also holds a MutableStateFlow that carries the text, and leaves
 * setTextState and setHint to the concrete TextInputBinding.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.flow.MutableStateFlow;
import ui.model.TextSource;

public abstract class AbstractFormBinding extends ViewDataBinding {


    @Bindable
    public Integer maxLines;

    @Bindable
    public Boolean errorEnabled;

    @Bindable
    public Integer maxLength;

    @Bindable
    public Boolean requestFocusOnError;

    @Bindable
    public String hintLabel;

    @Bindable
    public Boolean obligatory;



    @Bindable
    public String hint;

    @Bindable
    public Integer minLines;

    @Bindable
    public Integer inputType;

    @Bindable
    public Boolean disable;

    @Bindable
    public TextSource errorResolver;


    public abstract void setTextState(MutableStateFlow<String> state);

    public abstract void setHint(String hint);


    @Bindable
    public MutableStateFlow<String> textState;


    public AbstractFormBinding(Object _bindingComponent, View _root) {
        // The 1 reserves one observed local-field slot, and TextInputBinding registers its text
        // flow in slot 0.
        super(_bindingComponent, _root, 1);
    }
}
