/*
 * Binds a location info layout that has no variables, so it only wires up views and tracks a
 * pending-rebind flag. The static VIEW_IDS map sends each view id to a slot from 1 to 5.
 * mapBindings then fills a six-slot array with the root ConstraintLayout in slot 0, and the
 * private constructor hands slots 3, 5 and 2 to TripleTextBinding. invalidateAll sets the flag to
 * 1 and requests a rebind; executeBindings just clears it.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.com.solleno.hoya.R;

public final class LocationInfoBinding extends TripleTextBinding {
	/**
	 * The slot numbers here must match the bindings indexes that the private constructor casts, or
	 * those casts pick the wrong views.
	 */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		VIEW_IDS.put(R.id.img_location, 1);
		VIEW_IDS.put(R.id.lbl_location, 2);
		VIEW_IDS.put(R.id.lbl_address, 3);
		VIEW_IDS.put(R.id.img_compass, 4);
		VIEW_IDS.put(R.id.lbl_direction, 5);
	}

	public LocationInfoBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
	}

	private LocationInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2]);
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
