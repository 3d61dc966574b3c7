package app.binding6;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Base for an input layout's binding with one observed-field slot. Setters are declared for only
 * some of the bindable fields.
 */
public abstract class InputFieldsBinding extends ViewDataBinding {
	@Bindable
	public Integer attemptCount;
	@Bindable
	public Boolean mResendEnabled;
	@Bindable
	public Integer mTitleRes;
	@Bindable
	public MutableStateFlow<String> inputState;
	@Bindable
	public String mText;
	@Bindable
	public Integer errorRes;
	@Bindable
	public Boolean mVerified;
	@Bindable
	public String errorText;
	@Bindable
	public Integer mHintRes;

	@Bindable
	public Integer mMaxLines;

	@Bindable
	public Integer mMaxLength;

	@Bindable
	public String mMessage;

	public InputFieldsBinding(Object component, View root) {
		super(component, root, 1);
	}

	public abstract void setTitleRes(Integer value);

	public abstract void setHintRes(Integer value);

	public abstract void setResendEnabled(Boolean value);

	public abstract void setText(String value);

	public abstract void setInputState(MutableStateFlow<String> value);

}
