/*
 * Declares the bindable state for a text input layout: input type, hint, line and length limits,
 * error text or resource, a required flag, a disabled flag and the text as a MutableStateFlow.
 * Subclasses implement the abstract setters, which take the same types as their matching fields.
 */
package app.binding6;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class InputFieldsBinding extends ViewDataBinding {
	@Bindable
	public Integer attemptCount;
	@Bindable
	public Boolean mDisable;
	@Bindable
	public Integer mContentInputType;
	@Bindable
	public MutableStateFlow<String> inputState;
	@Bindable
	public String mHintContent;
	@Bindable
	public Integer errorRes;
	@Bindable
	public Boolean mObligatory;
	@Bindable
	public String errorText;
	@Bindable
	public Integer mContentMinLines;

	@Bindable
	public Integer mMaxLines;

	@Bindable
	public Integer mMaxLength;

	@Bindable
	public String mHintLabel;

	public InputFieldsBinding(Object component, View root) {
		// The 1 reserves one observed-field slot for subclasses to register a flow or observable
		// in.
		super(component, root, 1);
	}

	public abstract void setContentInputType(Integer value);

	public abstract void setContentMinLines(Integer value);

	public abstract void setDisable(Boolean value);

	public abstract void setHintContent(String value);

	public abstract void setInputState(MutableStateFlow<String> value);

}
