/*
 * Base binding for the contact-us layout that holds only the bindable viewModel. The subclass maps
 * the views and does all of the binding work.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import contacts.ContactUsContract;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.com.solleno.hoya.R;

/**
 * Base binding whose only variable is viewModel.
 */
public abstract class FragmentContactUsBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    @Bindable public ContactUsContract viewModel;

    public FragmentContactUsBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Reserves 9 local field slots for the subclass's observable registrations.
        super(bindingComponent, root, 9);
    }

    /** Inflates fragment_contact_us and returns its binding (what the generated class offers). */
    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A layout that maps to a different binding class fails the cast at this return with
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, root, attachToRoot);
    }
}
