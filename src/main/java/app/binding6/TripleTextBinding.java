package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Three plain text views with no bindable variables, so no observable slots are reserved.
 */
public abstract class TripleTextBinding extends ViewDataBinding {
    public final AppCompatTextView primaryText;
    public final AppCompatTextView lblDirection;
    public final AppCompatTextView tertiaryText;

    public TripleTextBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, 0);
        this.primaryText = appCompatTextView;
        this.lblDirection = appCompatTextView2;
        this.tertiaryText = appCompatTextView3;
    }
}
