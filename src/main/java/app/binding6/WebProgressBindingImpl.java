/*
 * Binds a layout that holds a WebView and a linear progress indicator inside a FrameLayout root,
 * and accepts one view-model variable. mapBindings fills three slots by id, the private
 * constructor passes the indicator and the web view to the parent, and invalidateAll flags a
 * rebind. executeBindings does not read the stored view model; it only clears the flags.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import menu.contract.InAppBrowserContract;
import vn.com.solleno.hoya.R;

public final class WebProgressBindingImpl extends WebProgressBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the web view and slot 2 the indicator; slot 0 is the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.progress_indicator, 2);
    }

    /**
     * All bits are set until invalidateAll replaces the value with 0x2.
     */
    public long dirtyFlags = -1;

    public WebProgressBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Takes the views already mapped from the layout, indexed as in sViewsWithIds
    private WebProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the indicator before the web view, so slot 2 comes first.
        super(bindingComponent, root
            , (LinearProgressIndicator) bindings[2]
            , (WebView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35 is taken, as an InAppBrowserContract; it is stored with no rebind request, and
        // other ids return false.
        if (35 == variableId) {
            mViewModel = (InAppBrowserContract) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the swap happens under the lock, a concurrent invalidateAll is either seen here
        // or left pending for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
