/*
 * Holds a title text view plus a title string and a selected flag for subclasses to bind through
 * the abstract setters. The getters return the stored fields as they are, null included.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleLabelBinding extends ViewDataBinding {
	public final AppCompatTextView titleLabel;
	@Bindable
	protected String mTitle;
	@Bindable
	protected Boolean mSelected;

	public TitleLabelBinding(Object component, View root, AppCompatTextView titleLabel) {
		// No observed-field slots; title and selected are plain variables set through the abstract
		// setters.
		super(component, root, 0);
		this.titleLabel = titleLabel;
	}

	public String getTitle() {
		return mTitle;
	}

	public Boolean isSelected() {
		return mSelected;
	}

	public abstract void setTitle(String value);

	public abstract void setSelected(Boolean value);
}
