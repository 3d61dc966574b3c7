/*
 * Holds the views of the sign-in verification layout, namely back and continue buttons, a remember
 * checkbox, a status label and a PIN view, along with a SignInVerificationContract view model for
 * subclasses to bind. inflate hands the layout id to DataBindingUtil and returns the binding it
 * builds for that layout.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import di2.SignInVerificationContract;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

public abstract class PinEntryBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE;
	@Bindable
	protected SignInVerificationContract viewModel;
	public final AppCompatButton btnBack;
	public final AppCompatButton btnContinue;
	public final AppCompatCheckBox rememberCheckBox;
	public final AppCompatTextView statusLabel;
	public final PinView pincode;

	static {
		DEFAULT_VALUE = 0;
	}

	public PinEntryBinding(Object component, View root, AppCompatButton btnBack, AppCompatButton btnContinue, AppCompatCheckBox rememberCheckBox, AppCompatTextView statusLabel, PinView pincode) {
		// The 3 reserves three observed-field slots for a subclass; the view references are final
		// and are set only here.
		super(component, root, 3);
		this.btnBack = btnBack;
		this.btnContinue = btnContinue;
		this.rememberCheckBox = rememberCheckBox;
		this.statusLabel = statusLabel;
		this.pincode = pincode;
	}

	/** Inflates fragment_sign_in_verification and returns its binding (what the generated class offers). */
	@NonNull
	public static PinEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in_verification, root, attachToRoot);
	}
}
