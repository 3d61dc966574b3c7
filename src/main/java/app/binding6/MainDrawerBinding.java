/*
 * Binds the main drawer layout: the DrawerLayout root holds an app bar with the included main
 * toolbar, a content area, bottom navigation and a side menu container. With no binding
 * expressions of its own, executeBindings only clears its bits and rebinds the toolbar include.
 * Pending state, invalidation and the lifecycle owner are passed on to that include, and the view
 * model variable is stored without triggering a rebind.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import vn.com.solleno.hoya.R;
import app.contract.MainContract;

public final class MainDrawerBinding extends MainLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        // Eight slots; the app bar at slot 1 hosts the layout_main_toolbar include, whose binding
        // takes slot 2.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(1, new String[]{"layout_main_toolbar"}, new int[]{2}, new int[]{R.layout.layout_main_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content_container, 3);
        sparseIntArray.put(R.id.content, 4);
        sparseIntArray.put(R.id.bottom_navigation, 5);
        sparseIntArray.put(R.id.menu_container, 6);
        // slide_menu is mapped to slot 7 but not kept as a field.
        sparseIntArray.put(R.id.slide_menu, 7);
    }

    public MainDrawerBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includedLayouts, viewsWithIds));
    }

    // Views are resolved first so they can be handed to the superclass constructor.
    private MainDrawerBinding(DataBindingComponent component, View view, Object[] mapBindings) {
        // Slot 0 is the DrawerLayout root; the other arguments follow the MainLayoutBinding
        // parameter order.
        super(component, view, (AppBarLayout) mapBindings[1], (BottomNavigationView) mapBindings[5], (ConstraintLayout) mapBindings[3], (DrawerLayout) mapBindings[0], (LayoutMainToolbarBinding) mapBindings[2], (FrameLayout) mapBindings[6]);
        this.dirtyFlags = -1;
        this.appBar.setTag((Object) null);
        this.drawer.setTag((Object) null);
        // Links the toolbar binding to this one so it is rebound from here.
        setContainedBinding(this.header);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The include is executed even when this binding had nothing to update, so its own pending
        // changes are applied.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh; it only makes hasPendingBindings true, since
            // executeBindings reads no bits.
            this.dirtyFlags = 4;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                // Observed field 0 changing as a whole sets bit 1 and returns true to request a
                // rebind.
                this.dirtyFlags |= 1;
                z=true;
            }
        } else {
            z=false;
        }
        return z;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (35 != i) {
            return false;
        }
        // No dirty bit or rebind follows, because no view here reads the model.
        this.viewModel = (MainContract) obj;
        return true;
    }
}
