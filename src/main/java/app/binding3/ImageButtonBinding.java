/*
 * Concrete binding for the single-option confirm dialog. setState stores a ConfirmRequest, marks
 * bit 0x1 and schedules a rebind; executeBindings later reads the request's positive text, its
 * title or message, and its icon into the button, text view and image view. Bit 0x2 stands for
 * full invalidation, which the constructor sets so that the first pass binds everything. The
 * setters and the binding pass share the dirty mask, so every access to it goes through
 * synchronized (this).
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding5.ViewCompatBindings;
import ui.model.ConfirmRequest;
import ui.model.DrawableSource;
import ui.model.ImageTextBindingsKt;
import ui.model.TextSource;

public final class ImageButtonBinding extends AbstractImageButtonBinding  {

    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites it with 0x2 before any
     * pass runs.
     */
    public long dirtyFlags = -1;

    public ImageButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout into four slots: the root ConstraintLayout at 0, the image
        // view at 1, the text view at 2 and the button at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ImageButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        // Clears the view tags that mapBindings used to locate the views.
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setState(@Nullable ConfirmRequest state) {
        this.state = state;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Takes the mask and resets it in one locked step, so a setState arriving during this pass
        // leaves its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ConfirmRequest state = this.state;
        boolean imageVisible = false;
        boolean buttonVisible = false;
        TextSource message = null;
        TextSource buttonText = null;

        DrawableSource image = null;


        // 0x3 is the state bit or the full-invalidation bit; with neither set, nothing is
        // recomputed or written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                // Only these request fields are used here. The single button shows the positive
                // text (this layout is the one for requests without a negative option) and the text
                // view shows the title, or the message when there is none (the error dialogs).
                buttonText = state.getPositive();
                message = state.getTitle() != null ? state.getTitle() : state.getMessage();
                image = state.getIcon();
            }
            // Visibility follows presence: a request without positive text hides the button, and
            // one without an icon hides the image. A null request hides both.
            buttonVisible = buttonText != null;
            imageVisible = image != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageTextBindingsKt.setText(button, buttonText);
            ViewCompatBindings.bindVisibility(button, buttonVisible);
            ImageTextBindingsKt.setImageSrc(imageView, image);
            ViewCompatBindings.bindVisibility(imageView, imageVisible);
            ImageTextBindingsKt.setText(textView, message);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int id, Object objectRef, int field) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the state variable's id; any other id is refused with false.
        if (28 == variableId) {
            setState((ConfirmRequest) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
