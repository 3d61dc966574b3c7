/*
 * Finds a title and a subtitle label inside a LinearLayoutCompat root and passes them to
 * TwoLabelBinding. With no variables, rebinding only clears the dirty flag that invalidateAll sets
 * and hasPendingBindings reports.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import vn.com.solleno.hoya.R;

public final class TitleSubtitleBindingImpl extends TwoLabelBinding {
    /**
     * Slot 1 is the title and slot 2 the subtitle; slot 0 is the root, which has no entry here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.lbl_title, 1);
        viewIds.put(R.id.lbl_subtitle, 2);
    }

    public long dirtyFlags = -1L;

    public TitleSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, title and subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private TitleSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The subtitle (slot 2) is passed first and the title (slot 1) second.
        super(bindingComponent, root, (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            // Nonzero marks a pending rebind until executeBindings resets it to 0.
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores the id and value and always returns true.
        return true;
    }
}
