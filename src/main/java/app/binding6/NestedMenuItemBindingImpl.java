/*
 * Binds a nested menu entry so that its title, selection state and child list follow the
 * INestedMenuItem given as variable 16. setItem stores the item, sets dirty bit 1 and requests a
 * rebind. executeBindings reads the title and isSelected, then rotates the icon, binds the
 * selected state of icon and title, and binds the child list's visibility to the same flag.
 * invalidateAll sets bit 2 to force the same pass with the current item.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding5.ViewCompatBindings;
import vn.com.solleno.base.model.menu.INestedMenuItem;
import vn.com.solleno.hoya.R;

public final class NestedMenuItemBindingImpl extends NestedMenuBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Only the container has an id entry (slot 4); slots 1 to 3 are tagged views found by
        // mapBindings, and slot 0 is the root.
        viewIds.put(R.id.view_name, 4);
    }

    public NestedMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, title, icon, list and container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private NestedMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the icon and slot 1 the title, matching the super constructor's order of icon,
        // title, list, container.
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1], (RecyclerView) bindings[3], (LinearLayoutCompat) bindings[4]);
        // Clears the tags mapBindings used to find these views.
        icon.setTag(null);
        title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean isSelected;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setItem during the pass leaves bits
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        INestedMenuItem item1 = mItem;

        String titleText = null;
        int angle = 0;

        // With neither bit 1 nor bit 2 set, nothing is read and no view is touched below.
        if ((dirtyFlags & 3L) == 0L) {
            isSelected = false;
        } else {
            if (item1 != null) {
                titleText = item1.getTitle();
                // A null item is treated as unselected with a null title.
                isSelected = item1.isSelected();
            } else {
                isSelected = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= ((isSelected) ? 8L : 4L);
            }

            // An unselected item rotates the icon 270 degrees and a selected one leaves it at 0;
            // for example, isSelected false gives angle 270.
            angle = (!isSelected) ? 270 : 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // View.setRotation exists from API 11 on, so older builds leave the icon unrotated.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                icon.setRotation((float) angle);
            }
            ViewCompatBindings.bindSelected(icon, isSelected);
            TextViewBindingAdapter.setText(title, titleText);
            ViewCompatBindings.bindSelected(title, isSelected);
            // The list's visibility is bound to the same isSelected value as the icon and title,
            // so all three change together.
            ViewCompatBindings.bindVisibility(list, isSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a rebind with the current item even when setItem was never called.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean valid = true;
        if (16 == variableId) {
            // Goes through setItem so the dirty bit, change notification and rebind request all
            // happen.
            setItem(((INestedMenuItem) variable));
            valid = true;
            return valid;
        }
        valid = false;
        return valid;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable INestedMenuItem item) {
        mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies property 16 so observers of this binding see the new item, then schedules the
        // rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
