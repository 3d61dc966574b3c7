/*
 * Abstract base binding that keeps the imtPostComment image view and exposes a bindable text
 * StateFlow assigned through setText.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class InputFieldBinding extends ViewDataBinding {
    public final AppCompatImageView imtPostComment;
    @Bindable
    public MutableStateFlow<String> text;

    public InputFieldBinding(Object obj, View view, AppCompatImageView appCompatImageView) {
        // Reserves one observed field slot for subclasses.
        super(obj, view, 1);
        this.imtPostComment = appCompatImageView;
    }

    public abstract void setText(MutableStateFlow<String> observableString);
}
