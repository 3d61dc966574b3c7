/*
 * Shows a language's flag icon and name in a list item. setLanguage, reached directly or through
 * setVariable with id 20, stores the model, sets bit 0x1 and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and pushes the icon resource id and the name text
 * source to the two views. No observable fields are registered, so onFieldChange always returns
 * false, and only setter calls or invalidateAll lead to a rebind.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import image.ImageBindingKt;
import ui.model.ImageTextBindingsKt;
import ui.model.TextSource;

import vn.com.solleno.hoya.R;
import vn.com.solleno.hoya.model.data.LanguageModel;

/**
 * Dirty bits: 0x1 is the language variable and 0x2 is a full invalidate. executeBindings reacts to
 * either one through the mask 0x3.
 */
public final class LanguageItemBindingImpl extends LanguageItemBinding {
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        // Index 3 keeps the dropdown image in the binds array, though no field holds it.
        sViewsWithIds.put(R.id.img_dropdown, 3);
    }
    /**
     * Guarded by the object lock. setLanguage ORs in 0x1, invalidateAll assigns 2, and
     * executeBindings clears it.
     */
    public long mDirtyFlags;
    public final AppCompatTextView nameView;

    public LanguageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array size of 4 covers the root (0), flag (1), name (2) and dropdown (3).
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // Slot 1 goes to the base class as flagView; slot 2 is kept here as nameView.
        super(bindingComponent, root, (AppCompatImageView) binds[1]);
        // All bits are set until invalidateAll replaces them with 0x2.
        mDirtyFlags = -1L;
        this.flagView.setTag(null);
        ((ConstraintLayout) binds[0]).setTag(null);
        this.nameView = (AppCompatTextView)binds[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR: 0x2 alone passes the 0x3 mask, so earlier
            // bits add nothing.
            mDirtyFlags = 2;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int drawableId = 0;
        // Read once into a local, so both views get their values from the same model even if
        // setLanguage runs during the pass.
        LanguageModel language = this.mLanguage;
        TextSource textSource = null;

        // A null language leaves drawableId at 0 and textSource null, and those values are still
        // pushed to both views below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (language != null) {
                    // read language.icon
                    drawableId = language.getIcon();
                    // read language.name
                    textSource = language.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are rewritten together, even when only one of the icon or the name
            // differs from the previous model.
            ImageBindingKt.setSrc(this.flagView, drawableId);
            ImageTextBindingsKt.setText(this.nameView, textSource);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 20 is the only id accepted; any other id returns false.
        if (20 == variableId) {
            setLanguage((LanguageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLanguage(LanguageModel Language) {
        this.mLanguage = Language;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified under the same id 20 that setVariable uses.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as observable, so no field change ever calls for a rebind.
        return false;
    }
}
