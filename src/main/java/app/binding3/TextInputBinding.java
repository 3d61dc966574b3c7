/*
 * Concrete two-way binding between a TextInputLayout, its TextInputEditText and the form
 * properties of AbstractFormBinding. Each setter or setVariable branch stores a value, ORs in its
 * dirty bit, notifies the property id and requests a rebind. executeBindings then snapshots the
 * mask, substitutes defaults for null inputs and touches only the views whose masks are hit. Text
 * travels both ways: values of the bound MutableStateFlow are written into the edit text, and the
 * watcher installed on full invalidation pushes typed text back into that flow. The flow's
 * emission then returns as bit 1 through onFieldChange.
 */
package app.binding3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.TextInputBindingsKt;
import app.binding5.TextViewBindings;
import app.binding5.ViewCompatBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import ui.model.ContextResolver;

/**
 * Dirty bits: 1 text flow, 2 maxLines, 4 errorEnabled, 8 maxLength, 16 requestFocusOnError, 32
 * hintLabel, 64 obligatory, 128 hint, 256 minLines, 512 inputType, 1024 disable, 2048
 * errorResolver, 4096 full invalidation. Each view mask is 4096 plus its inputs, for example 4098
 * = 4096 | 2 for maxLines.
 */
public final class TextInputBinding extends AbstractFormBinding {
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 4096.
     */
    public long dirtyFlags = -1;


    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputEditText inputEditText;

    // Pushes text typed by the user back into the bound state flow
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(TextInputBinding.this.inputEditText);

            MutableStateFlow<String> state = TextInputBinding.this.textState;
            // With no flow bound, the typed text is dropped. Otherwise setting the value makes the
            // flow emit, which sets bit 1 and rebinds the edit text with the same string.
            boolean hasState = state != null ? true : false;
            if (hasState) {
                state.setValue(text);
            }
        }
    };

    public TextInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two mapped slots: the TextInputLayout at 0 and the TextInputEditText at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.inputLayout = (TextInputLayout) bindings[0];
        this.inputLayout.setTag(null);
        this.inputEditText = (TextInputEditText) bindings[1];

        this.inputEditText.setTag(null);
        this.setRootTag(root);
        // Sets only bit 4096, which every view mask includes, so the first pass binds all views
        // and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void setHint(@Nullable String hint) {
        this.hint = hint;
        synchronized (this) {
            // Bit 128 feeds mask 4224, the edit text hint; 12 is the hint's property id.
            this.dirtyFlags |= (long)128;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setTextState(@Nullable MutableStateFlow<String> textState) {
        // Registers the new flow in observed slot 0 and replaces any previous one, so its
        // emissions reach onFieldChange with localFieldId 0; a null flow unregisters the slot.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, textState);
        this.textState = textState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; bits that setters set during the pass survive for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are copied into locals so the whole pass uses one consistent set of values even
        // if a setter runs meanwhile.
        Integer maxLines = this.maxLines;
        Boolean errorEnabled = this.errorEnabled;
        Integer maxLength = this.maxLength;
        Boolean requestFocusOnError = this.requestFocusOnError;
        String hintLabel = this.hintLabel;
        Boolean obligatory = this.obligatory;
        String hint = this.hint;
        Integer minLines = this.minLines;
        MutableStateFlow<String> textState = this.textState;
        Integer inputType = this.inputType;
        Boolean disable = this.disable;
        ContextResolver errorText = this.errorResolver;
        boolean maxLinesIsNull = false;
        boolean errorEnabledIsNull = false;
        boolean obligatoryIsNull = false;
        boolean minLinesIsNull = false;
        boolean disableIsNull = false;
        String textStateGet = null;
        // Mask 4098 is full invalidation or maxLines (4096 | 2); the null check selects the
        // default below.
        if ((dirtyFlags & 4098L) != 0L) {
            maxLinesIsNull = maxLines == null;
            if ((dirtyFlags & 4098L) != 0L) {
                dirtyFlags |= maxLinesIsNull ? 65536L : 32768L;
            }
        }
        // 4100 = 4096 | 4, errorEnabled.
        if ((dirtyFlags & 4100L) != 0L) {
            errorEnabledIsNull = errorEnabled == null;
            if ((dirtyFlags & 4100L) != 0L) {
                dirtyFlags |= errorEnabledIsNull ? 4194304L : 2097152L;
            }
        }
        // 4192 = 4096 | 64 | 32, obligatory or hintLabel.
        if ((dirtyFlags & 4192L) != 0L) {
            obligatoryIsNull = obligatory == null;
            if ((dirtyFlags & 4192L) != 0L) {
                dirtyFlags |= obligatoryIsNull ? 16384L : 8192L;
            }
        }
        // 4352 = 4096 | 256, minLines.
        if ((dirtyFlags & 4352L) != 0L) {
            minLinesIsNull = minLines == null;
            if ((dirtyFlags & 4352L) != 0L) {
                dirtyFlags |= minLinesIsNull ? 1048576L : 524288L;
            }
        }
        // 4097 = 4096 | 1; textStateGet stays null when no flow is bound, and that null is what
        // gets written to the edit text.
        if ((dirtyFlags & 4097L) != 0L && textState != null) {
            textStateGet = textState.getValue();
        }
        if ((dirtyFlags & 5120L) != 0L) {
            disableIsNull = disable == null;
            if ((dirtyFlags & 5120L) != 0L) {
                dirtyFlags |= disableIsNull ? 262144L : 131072L;
            }
        }
        // Null obligatory, disable and errorEnabled count as false. When a mask is not hit, the
        // value stays 0 or false but is never applied, because each view write below checks the
        // same mask.
        boolean obligatoryValue = (dirtyFlags & 4192L) != 0L && !obligatoryIsNull ? obligatory.booleanValue() : false;
        // A null maxLines means 100 lines; for example, maxLines null with bit 2 set ends in
        // setMaxLines(100).
        int maxLinesValue = (dirtyFlags & 4098L) != 0L ? (maxLinesIsNull ? 100 : maxLines.intValue()) : 0;
        boolean disableValue = (dirtyFlags & 5120L) != 0L && !disableIsNull ? disable.booleanValue() : false;
        // A null minLines means 1 line.
        int minLinesValue = (dirtyFlags & 4352L) != 0L ? (minLinesIsNull ? 1 : minLines.intValue()) : 0;
        boolean errorEnabledValue = (dirtyFlags & 4100L) != 0L && !errorEnabledIsNull ? errorEnabled.booleanValue() : false;
        if ((dirtyFlags & 5120L) != 0L) {
            // A true disable both recolors the box background and binds the layout's disabled
            // state.
            TextInputBindingsKt.setBoxBackgroundColorState(this.inputLayout, disableValue);
            ViewCompatBindings.bindDisabled(this.inputLayout, disableValue);
        }
        if ((dirtyFlags & 4100L) != 0L) {
            // A false or null errorEnabled turns the layout's error area off.
            this.inputLayout.setErrorEnabled(errorEnabledValue);
        }
        if ((dirtyFlags & 4192L) != 0L) {
            // The hint label and the obligatory flag are bound together, so a change to either
            // (mask 4192 = 4096 | 64 | 32) rebinds both.
            TextViewBindings.bindHint(this.inputLayout, hintLabel, obligatoryValue);
        }
        // 6160 = 4096 | 2048 | 16, so a new error resolver or a change of requestFocusOnError both
        // re-resolve and reapply the error.
        if ((dirtyFlags & 6160L) != 0L) {
            TextInputLayout textInputLayout = this.inputLayout;
            Intrinsics.checkNotNullParameter(textInputLayout, "<this>");
            String errorString;
            // No resolver clears the error through setError(null).
            if (errorText == null) {
                errorString = null;
            } else {
                Context context = textInputLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The resolver produces its text from the layout's context, and the result is cast
                // to String.
                errorString = (String) errorText.getBy(context);
            }
            textInputLayout.setError(errorString);
            // Focus moves only when there is an error and the flag is exactly TRUE; for example, a
            // resolver set with a null flag shows the error without moving focus.
            if (errorText != null && Intrinsics.areEqual(requestFocusOnError, Boolean.TRUE)) {
                textInputLayout.requestFocus();
            }
        }
        if ((dirtyFlags & 4224L) != 0L) {
            this.inputEditText.setHint(hint);
        }
        if ((dirtyFlags & 4098L) != 0L) {
            this.inputEditText.setMaxLines(maxLinesValue);
        }
        if ((dirtyFlags & 4352L) != 0L) {
            this.inputEditText.setMinLines(minLinesValue);
        }
        if ((dirtyFlags & 4097L) != 0L) {
            TextViewBindingAdapter.setText(this.inputEditText, textStateGet);
        }
        // 4608 = 4096 | 512, inputType.
        if ((dirtyFlags & 4608L) != 0L) {
            TextView editTextView = this.inputEditText;
            Intrinsics.checkNotNullParameter(editTextView, "<this>");
            // A null inputType falls back to input type 1.
            editTextView.setInputType(inputType != null ? inputType.intValue() : 1);
        }
        // 4104 = 4096 | 8; maxLength is passed on as is, null included.
        if ((dirtyFlags & 4104L) != 0L) {
            TextViewBindings.bindMaxLength(this.inputEditText, maxLength);
        }
        // Only full invalidation installs the watcher, so it is attached once rather than on every
        // text change. The three nulls leave the before, on and after text-changed callbacks
        // unset.
        if ((dirtyFlags & 4096L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, this.textChangeListener);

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
            // Assigns rather than ORs: pending partial bits are covered because every mask
            // contains 4096.
            dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = false;


        // Slot 0 is the text flow; returning true there makes the framework schedule a rebind.
        if (localFieldId == 0) {
            return onChangeTextState((MutableStateFlow<String>) object, fieldId);
        }

        return variableSet;

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {


        // Property ids with their dirty bits: 34 text flow (1), 12 hint (128), 4 minLines (256), 3
        // maxLines (2), 9 errorEnabled (4), 2 maxLength (8), 26 obligatory (64), 13 hintLabel
        // (32), 11 requestFocusOnError (16), 1 inputType (512), 6 disable (1024), 10 errorResolver
        // (2048). A value of the wrong type fails with a ClassCastException.
        if (34 == variableId) {
            setTextState((MutableStateFlow<String>) variable);
            return  true;
        }
        if (12 == variableId) {
            setHint((String) variable);
            return  true;
        }
        if (4 == variableId) {
            // The direct branches repeat the setter pattern inline: store the value, mark the bit
            // under the lock, notify, rebind.
            minLines = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 256L;
            }

            notifyPropertyChanged(4);
            super.requestRebind();
            return true;
        }

        if (3 == variableId) {
            maxLines = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            notifyPropertyChanged(3);
            super.requestRebind();
            return true;
        }
        if (9 == variableId) {
            errorEnabled = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            notifyPropertyChanged(9);
            super.requestRebind();
            return true;
        }

        if (2 == variableId) {
            maxLength = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 0x08L;
            }

            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }


        if (26 == variableId) {
            obligatory = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }

            notifyPropertyChanged(26);
            super.requestRebind();
            return true;
        }

        if (13 == variableId) {
            hintLabel = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }

            notifyPropertyChanged(13);
            super.requestRebind();
            return true;
        }

        if (11 == variableId) {
            requestFocusOnError = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }

            notifyPropertyChanged(11);
            super.requestRebind();
            return true;
        }


        if (1 == variableId) {
            inputType= (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }

            notifyPropertyChanged(1);
            super.requestRebind();
            return true;
        }

        if (6 == variableId) {
            disable= (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }

            notifyPropertyChanged(6);
            super.requestRebind();
            return true;
        }
        if (10 == variableId) {
            errorResolver= (ui.model.TextSource) variable;
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }

            notifyPropertyChanged(10);
            super.requestRebind();
            return true;
        }

        // Unknown ids return false to signal that the variable does not belong to this binding.
        return false;
    }

    private boolean onChangeTextState(MutableStateFlow<String> textState, int fieldId) {

        // Field id 0 is any new value of the flow. Marking bit 1 and returning true lets the
        // framework schedule a rebind that copies the value into the edit text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x0001L;
            }
                return true;

        }

        return false;
    }
}
