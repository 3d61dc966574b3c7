/*
 * Binds a comment field and its post button to a string MutableStateFlow in both directions.
 * setText registers the flow, stores it and marks it dirty. executeBindings then copies the value
 * into commentEdit and enables imtPostComment only while the text is non-empty. Typing goes
 * through the watcher into TextChangeListener, which writes the flow. The flow's emission then
 * reaches onFieldChange, sets bit 1 and schedules the next pass. The dirty flags are read and
 * written only under the object's lock.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding5.ViewCompatBindings;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Two-way binding between the comment field and a MutableStateFlow. Dirty bits: 1 means the text
 * value or its holder changed, and 2 means full invalidation, which installs the text watcher.
 */
public final class LayoutAddCommentBinding extends InputFieldBinding {
    public final AppCompatEditText commentEdit;
    public TextChangeListener textChangeListener;
    public long dirtyFlags;

    /**
     * Writes each edit back into the bound value. With no value bound, edits stay only in the
     * field.
     */
    public class TextChangeListener implements InverseBindingListener {
        public TextChangeListener() {
        }

        @Override
        public void onChange() {
            // getTextString turns the field's current text into a String. Writing it to the flow
            // causes an emission, so the binding learns of the edit through onFieldChange rather
            // than here.
            String textString = TextViewBindingAdapter.getTextString(LayoutAddCommentBinding.this.commentEdit);
            MutableStateFlow<String> observableString = LayoutAddCommentBinding.this.text;
            boolean z = observableString != null;
            if (z) {
                observableString.setValue(textString);
            }
        }
    }

    public LayoutAddCommentBinding(DataBindingComponent component, View view) {
        // Three slots are mapped with no view-id table, found by their binding tags: the root
        // frame at 0, the edit field at 1 and the post image at 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    // Views are resolved first so they can be handed to the superclass constructor.
    private LayoutAddCommentBinding(DataBindingComponent component, View view, Object[] mapBindings) {
        super(component, view, (AppCompatImageView) mapBindings[2]);
        // Created before invalidateAll so the first pass can attach it.
        this.textChangeListener = new TextChangeListener();
        // Any nonzero value means a pass is pending; invalidateAll just below replaces it with 2.
        this.dirtyFlags = -1;
        // Clears the tags that mapBindings used to find each view; the same is done for all three
        // views.
        this.imtPostComment.setTag((Object) null);
        ((FrameLayout) mapBindings[0]).setTag((Object) null);
        AppCompatEditText appCompatEditText = (AppCompatEditText) mapBindings[1];
        this.commentEdit = appCompatEditText;
        appCompatEditText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setText(MutableStateFlow<String> observableString) {
        // Registered at slot 0 first, so later emissions of the value reach onFieldChange and mark
        // bit 1.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, observableString);
        this.text = observableString;
        synchronized (this) {
            // OR-ed so that a full rebind (bit 2) already pending is kept.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        MutableStateFlow<String> observableString = this.text;
        // Masking with 3 lets both a text change and a full rebind refresh the button and the
        // field; for example, invalidateAll's 2 gives 2 & 3 = 2.
        long bindFlags = dirtyFlags2 & 3;
        boolean isEnable = false;
        String value;
        if (bindFlags != 0) {
            if (observableString != null) {
                value = observableString.getValue();
            } else {
                value = null;
            }
            if (value != null) {
                isEnable = value.isEmpty();
            }
            // Turns the emptiness test into the enabled state. For "", isEmpty is true, so
            // isEnable ends false and the post image is disabled. For "hi", isEmpty is false,
            // which flips to true.
            isEnable ^= true;
        } else {
            value = null;
        }
        if (bindFlags != 0) {
            ViewCompatBindings.bindEnabled(this.imtPostComment, isEnable);
            // The adapter leaves the field untouched when the text is unchanged, so a value echoed
            // back from the listener does not reset the cursor.
            TextViewBindingAdapter.setText(this.commentEdit, value);
        }
        if ((dirtyFlags2 & 2) != 0) {
            // Attached only on full invalidation, so exactly one watcher is installed.
            TextViewBindingAdapter.setTextWatcher(this.commentEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.textChangeListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because bit 2 also passes the 3 mask, so no pending
            // update is dropped.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z;
        // Slot 0 is the only registered flow; any other slot returns false, so no rebind is
        // requested.
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 is the value change reported for the registered flow; returning true lets the
        // base class request the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z=true;
            }
        } else {
            z=false;
        }
        return z;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (33 != i) {
            return false;
        }
        // Only id 33 is handled; any other id returns false.
        setText((MutableStateFlow<String>) obj);
        return true;
    }
}
