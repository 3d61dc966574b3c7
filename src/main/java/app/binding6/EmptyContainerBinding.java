/*
 * Binds a layout whose root is a ConstraintLayout and which has no variables or observed fields,
 * so the class only tracks whether a rebind is pending. dirtyFlags starts at -1; invalidateAll
 * sets it to 1 and asks for a rebind. executeBindings clears it to 0, and that flag is all
 * hasPendingBindings checks.
 */
package app.binding6;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.CommentLoadMoreBindingBase;

public final class EmptyContainerBinding extends CommentLoadMoreBindingBase {
	public long dirtyFlags = -1L;

	public EmptyContainerBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a one-slot array that holds just the root view, and the private
		// constructor reads it as bindings[0].
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
	}

	private EmptyContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
