/*
 * Binds a text input's variables to an input layout, its edit text and a label. Each setter stores
 * a value, sets that variable's dirty bit and requests a rebind. executeBindings reads and clears
 * the bits under the lock and updates only the views whose masks match. Text flows both ways:
 * textState's value is written into the edit text, and the inverse listener writes typed text back
 * into textState. textState is also registered as local field 0, so its emissions set bit 0x1
 * through onFieldChange.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.TextInputBindingsKt;
import app.binding5.TextViewBindings;
import app.binding5.ViewCompatBindings;
import kotlinx.coroutines.flow.MutableStateFlow;
import ui.model.ImageTextBindingsKt;
import ui.model.TextSource;

/**
 * Binds a labelled TextInputLayout and its edit text. Each variable has one bit in mDirtyFlags,
 * and bit 0x1000 means rebind everything.
 */
@SuppressWarnings("unchecked")
public final class LayoutInputPasswordBinding extends AbstractTextInputBinding {

    /**
     * Slot 1 of the mapped views. It receives errorEnabled, the error, the hint label and the
     * disabled state.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    /**
     * Slot 2. It receives the text, the hint, min and max lines and max length, and it carries the
     * text watcher.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputEditText;

    public LayoutInputPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots: 0 root layout, 1 input layout, 2 edit text, 3 label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutInputPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The label in slot 3 goes to the base class, which keeps it as label.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        // Clearing the tags keeps the binding's markers from staying on the views.
        this.label.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.inputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.inputLayout.setTag(null);
        this.inputEditText = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.inputEditText.setTag(null);
        // The root tag must be set before the first rebind is requested.
        setRootTag(root);
        // The first pass binds every view, so with no variable set, maxLines is 100 and minLines
        // is 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags by setters, field callbacks and executeBindings
        // locks this binding.
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x1000, so this one bit refreshes all
            // views and also reinstalls the text watcher.
            mDirtyFlags = 0x1000L;
        }
        // The views change only in a later executeBindings, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after any setter until the next
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch stores the value, sets that variable's bit and requests a rebind. A value of
        // the wrong type throws ClassCastException.
        if (3 == variableId) {
            // Bit map: 0x2 maxLines, 0x8 errorEnabled, 0x10 maxLength, 0x20 clearError, 0x40
            // hintLabel, 0x80 obligatory, 0x200 minLines, 0x800 disable. Ids 8, 12 and 34 go
            // through setters that set 0x4, 0x100 and 0x1.
            maxLines = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else if (8 == variableId) {
            setErrorText((TextSource) variable);
        }
        else if (9 == variableId) {
            errorEnabled = (java.lang.Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else if (2 == variableId) {
            maxLength = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else if (11 == variableId) {
            clearError = (java.lang.Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else if (13 == variableId) {
            hintLabel = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else if (26 == variableId) {
            obligatory = (java.lang.Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(26);
            super.requestRebind();
        }
        else if (12 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (4 == variableId) {
            minLines = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else if (34 == variableId) {
            // The cast to MutableStateFlow<String> is unchecked. A flow of another element type
            // fails only later, when a value is used as a String.
            setTextState((MutableStateFlow<String>) variable);
        }
        else if (1 == variableId) {
            java.lang.Integer contentInputType = (java.lang.Integer) variable;
        }
        else if (6 == variableId) {
            disable = (java.lang.Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            // Unknown ids return false, so callers can tell the variable is not in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorText(@Nullable TextSource ErrorText) {
        // Bit 0x4 is tested only by mask 0x1004, which updates the label's text and its visibility
        // together.
        this.errorText = ErrorText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        // The hint is kept in hint and applied to the edit text hint under bit 0x100.
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTextState(@Nullable MutableStateFlow<String> TextState) {
        // Registers the observable on local field 0 before storing it, so later changes reach
        // onFieldChange with id 0.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, TextState);
        // The value is stored after registration, so the observed flow is the same one that
        // executeBindings and the inverse listener read.
        this.textState = TextState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(34) informs observers of this binding. The views themselves update
        // through requestRebind.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because only textState is registered under local field 0.
                return onChangeTextState((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextState(MutableStateFlow<String> TextState, int fieldId) {
        // Only field id 0 marks the text dirty. Any other id is ignored and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base request a rebind, and that pass re-reads textState's
            // value.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A change made during this pass sets fresh
        // bits and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so a pass uses one value per variable even if a setter runs
        // meanwhile.
        java.lang.Integer maxLinesJavaLangIntegerNull = maxLines;
        TextSource errorTextErrorText = errorText;
        java.lang.Boolean errorEnabledJavaLangBooleanNull = errorEnabled;
        java.lang.Integer maxLengthJavaLangIntegerNull = maxLength;
        java.lang.String hintLabelJavaLangStringNull = hintLabel;
        java.lang.Boolean obligatoryJavaLangBooleanNull = obligatory;
        java.lang.String hintJavaLangStringNull = hint;
        java.lang.Integer minLinesJavaLangIntegerNull = minLines;
        MutableStateFlow<String> textState = this.textState;
        java.lang.Boolean disableJavaLangBooleanNull = disable;
            // These defaults matter only where a mask matches. When a variable's bits are clear,
            // its view call is skipped too, so the default is never applied.
            boolean maxLinesIsNull = false;
            boolean labelErrorTextNull = false;
            boolean errorEnabledIsNull = false;
            boolean obligatoryIsNull = false;
            boolean minLinesIsNull = false;
            java.lang.String inputEditTextandroidTextGetValueJavaLangStringTextStatePojo = null;
            boolean disableIsNull = false;
            boolean obligatory = false;
            int maxLines = 0;
            boolean disable = false;
            int minLines = 0;
            boolean errorEnabled = false;
        // 0x1002 means maxLines changed (0x2) or a full rebind (0x1000).
        if ((dirtyFlags & 0x1002L) != 0) {
            maxLinesIsNull = maxLinesJavaLangIntegerNull == null;
            if ((dirtyFlags & 0x1002L) != 0) {
                if(maxLinesIsNull) {
                        // The null and non-null branch bits are set only in this local copy and
                        // are never stored back.
                        dirtyFlags |= 0x10000L;
                }
                else {
                        // The null and non-null branch bits sit above 0x1000, so they never
                        // overlap a variable's bit.
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            // This flag is true when errorText is non-null, and it drives the label's visibility.
            labelErrorTextNull = errorTextErrorText != null;
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            errorEnabledIsNull = errorEnabledJavaLangBooleanNull == null;
            if ((dirtyFlags & 0x1008L) != 0) {
                if(errorEnabledIsNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // 0x10c0 covers hintLabel (0x40), obligatory (0x80) and a full rebind, because both values
        // feed the same hint call.
        if ((dirtyFlags & 0x10c0L) != 0) {
            obligatoryIsNull = obligatoryJavaLangBooleanNull == null;
            if ((dirtyFlags & 0x10c0L) != 0) {
                if(obligatoryIsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            minLinesIsNull = minLinesJavaLangIntegerNull == null;
            if ((dirtyFlags & 0x1200L) != 0) {
                if(minLinesIsNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // A null textState leaves the text null, so the edit text is set to empty.
        if ((dirtyFlags & 0x1001L) != 0 && textState != null) {
            // getValue returns the flow's current value, so several emissions between passes
            // collapse into one write.
            inputEditTextandroidTextGetValueJavaLangStringTextStatePojo = textState.getValue();
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            disableIsNull = disableJavaLangBooleanNull == null;
            if ((dirtyFlags & 0x1800L) != 0) {
                if(disableIsNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // A null obligatory, errorEnabled or disable binds as false.
        if ((dirtyFlags & 0x10c0L) != 0 && !obligatoryIsNull) {
            obligatory = obligatoryJavaLangBooleanNull.booleanValue();
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // a missing maxLines falls back to 100 lines
            maxLines = maxLinesIsNull ? 100 : maxLinesJavaLangIntegerNull.intValue();
        }
        if ((dirtyFlags & 0x1800L) != 0 && !disableIsNull) {
            // The value is unboxed only after the null check. disable set to true both styles the
            // box and disables the layout.
            disable = disableJavaLangBooleanNull;
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // a missing minLines falls back to a single line
            minLines = minLinesIsNull ? 1 : minLinesJavaLangIntegerNull.intValue();
        }
        if ((dirtyFlags & 0x1008L) != 0 && !errorEnabledIsNull) {
            errorEnabled = errorEnabledJavaLangBooleanNull.booleanValue();
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            ImageTextBindingsKt.setText(this.label, errorTextErrorText);
            // Worked example: setting a TextSource error shows the label, and setting null hides
            // it with GONE.
            ViewCompatBindings.bindVisibility(this.label, labelErrorTextNull);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // disable drives both the box background state and the disabled state of the
            // input layout.
            TextInputBindingsKt.setBoxBackgroundColorState(this.inputLayout, disable);
            ViewCompatBindings.bindDisabled(this.inputLayout, disable);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            // A null errorEnabled binds as false, which turns the layout's error display off.
            this.inputLayout.setErrorEnabled(errorEnabled);
        }
        if ((dirtyFlags & 0x10c0L) != 0) {
            // A change to either hintLabel or obligatory rebinds the hint with both current
            // values. A null obligatory is passed as false.
            TextViewBindings.bindHint(this.inputLayout, hintLabelJavaLangStringNull, obligatory);
        }
        // clearError set to false or null does nothing here; it never re-enables or restores an
        // error.
        if ((dirtyFlags & 0x1020L) != 0 && Boolean.TRUE.equals(clearError)) {
            // Variable 11 set to true clears the layout's error, now or on a full rebind.
            this.inputLayout.setError(null);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // This hint goes to the edit text, while hintLabel goes to the input layout through
            // bindHint.
            this.inputEditText.setHint(hintJavaLangStringNull);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // Example: with bit 0x2 dirty, maxLines set to null gives setMaxLines(100), and
            // maxLines set to 3 gives setMaxLines(3).
            this.inputEditText.setMaxLines(maxLines);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // With bit 0x200 dirty, a null minLines gives setMinLines(1).
            this.inputEditText.setMinLines(minLines);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            // The adapter skips text equal to the current content. This keeps a write from the
            // inverse listener from echoing back and moving the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, inputEditTextandroidTextGetValueJavaLangStringTextStatePojo);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            // maxLength is passed boxed, null included, because no default is chosen for it here.
            TextViewBindings.bindMaxLength(this.inputEditText, maxLengthJavaLangIntegerNull);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // The watcher is installed only on a full rebind, so one listener is attached per
            // invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(inputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
        }
    }
    // Listener Stub Implementations
    public androidx.databinding.InverseBindingListener textInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher that a full pass installs, whenever the edit text's text
        // changes.
        @Override
        public void onChange() {
            // Inverse of textState.getValue()
            java.lang.String flowsKtgetValueTextStatetextStateJavaLangStringTextStatePojo = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
            // The listener copies typed text into textState. Nothing is written while no state is
            // bound.
            MutableStateFlow<String> textStatetextState = textState;
            // textState != null
            if ((textStatetextState != null ? true : false)) {
                // Writing the flow makes it emit, onFieldChange sets 0x1, and the next pass finds
                // the text unchanged. MutableStateFlow does not emit when the new value equals the
                // current one.
                textStatetextState.setValue(flowsKtgetValueTextStatetextStateJavaLangStringTextStatePojo);
            }
        }
    };
    /**
     * Only Boolean.TRUE acts on it, and only in a pass where bit 0x20 or 0x1000 is set.
     */
    public java.lang.Boolean clearError;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
