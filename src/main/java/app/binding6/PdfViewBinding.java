/*
 * Binds a layout whose root view is a PDFView and hands that view to the PdfViewerBinding
 * constructor. Views are resolved without an id table, then the binding is flagged dirty and a
 * rebind requested. No variables exist, so executeBindings only clears the flag.
 */
package app.binding6;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfViewBinding extends PdfViewerBinding {
    public long mDirtyFlags;

    public PdfViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (PDFView) ViewDataBinding.mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts)null, (android.util.SparseIntArray)null)[0]);
        mDirtyFlags = -1L;
        // Clears the root's layout tag before setRootTag attaches this binding to it.
        this.pdfView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set without storing it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
