/*
 * Binds a static event-time layout that has no binding expressions. It maps ten views by id into
 * an eleven-slot array, with the root ConstraintLayout at slot 0, and passes six of the labels to
 * DetailLabelsBinding. Since nothing is observed, the dirty flag only records that a pass is
 * pending, and executeBindings just clears it.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vn.com.solleno.hoya.R;

public final class EventTimeBinding extends DetailLabelsBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The two ring images, the clock and the calendar image (slots 1, 2, 7, 9) are mapped but
        // not passed on as fields.
        sparseIntArray.put(R.id.img_ring_start, 1);
        sparseIntArray.put(R.id.img_ring_end, 2);
        sparseIntArray.put(R.id.lbl_start_date, 3);
        sparseIntArray.put(R.id.lbl_start_time, 4);
        sparseIntArray.put(R.id.lbl_end_date, 5);
        sparseIntArray.put(R.id.lbl_end_time, 6);
        sparseIntArray.put(R.id.img_clock, 7);
        sparseIntArray.put(R.id.lbl_timezone, 8);
        sparseIntArray.put(R.id.img_calendar, 9);
        sparseIntArray.put(R.id.lbl_calendar, 10);
    }

    public EventTimeBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, (ViewDataBinding.IncludedLayouts) null, viewsWithIds));
    }

    // Views are resolved first so they can be handed to the superclass constructor.
    private EventTimeBinding(DataBindingComponent component, View view, Object[] mapBindings) {
        // Arguments follow the superclass parameters: calendar label 10, end date 5, end time 6,
        // start date 3, start time 4, timezone 8.
        super(component, view, (AppCompatTextView) mapBindings[10], (AppCompatTextView) mapBindings[5], (AppCompatTextView) mapBindings[6], (AppCompatTextView) mapBindings[3], (AppCompatTextView) mapBindings[4], (AppCompatTextView) mapBindings[8]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Bit 1 keeps hasPendingBindings true until the next executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
