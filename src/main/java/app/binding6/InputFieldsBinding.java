package app.binding6;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flow.ObservableString;

/**
 * Base for an input layout's binding with one observed-field slot. Setters are declared for only
 * some of the bindable fields.
 */
public abstract class InputFieldsBinding extends ViewDataBinding {
	@Bindable
	public Integer attemptCount;
	@Bindable
	public Boolean resendEnabled;
	@Bindable
	public Integer titleRes;
	@Bindable
	public ObservableString<String> inputState;
	@Bindable
	public String text;
	@Bindable
	public Integer errorRes;
	@Bindable
	public Boolean verified;
	@Bindable
	public String errorText;
	@Bindable
	public Integer hintRes;

	public InputFieldsBinding(Object component, View root) {
		super(component, root, 1);
	}

	public abstract void setTitleRes(Integer value);

	public abstract void setHintRes(Integer value);

	public abstract void setResendEnabled(Boolean value);

	public abstract void setText(String value);

	public abstract void setInputState(ObservableString<String> value);

}
