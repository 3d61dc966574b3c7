/*
 * Implements every abstract ViewDataBinding hook as a no-op. hasPendingBindings always answers
 * false, setVariable returns false so every BR id is refused, and onFieldChange reports no change.
 * The constructor declares zero observable fields. The class is package-private, so only bindings
 * in this package can extend it.
 */
package databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of a layout that the common library's mapper knows but nothing in the app inflates: it binds no
 * views or variables.
 */
abstract class UnboundLayoutBinding extends ViewDataBinding {

    UnboundLayoutBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
