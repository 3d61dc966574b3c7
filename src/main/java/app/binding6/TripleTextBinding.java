/*
 * Abstract base binding holding three text labels for address, direction and location, with no
 * observed fields and no variables.
 */
package app.binding6;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {
    public final AppCompatTextView lblAddress;
    public final AppCompatTextView lblDirection;
    public final AppCompatTextView lblLocation;

    public TripleTextBinding(Object obj, View view, AppCompatTextView lblAddress, AppCompatTextView lblDirection, AppCompatTextView lblLocation) {
        super(obj, view, 0);
        this.lblAddress = lblAddress;
        this.lblDirection = lblDirection;
        this.lblLocation = lblLocation;
    }
}
