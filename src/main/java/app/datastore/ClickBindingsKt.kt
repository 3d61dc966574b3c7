@file:JvmName("ClickBindingsKt")

package app.datastore

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Attach a debounced click listener in XML layouts using:
 * app:onSafeClick="@{() -> viewModel.doAction()}"
 */
@BindingAdapter("onSafeClick")
fun View.setOnSafeClick(listener: View.OnClickListener?) {
    // A null binding clears any earlier listener instead of leaving it attached.
    if (listener == null) {
        setOnClickListener(null)
        return
    }
    // If listener already a DebouncedClickListener, don't double wrap
    if (listener is DebouncedClickListener) {
        setOnClickListener(listener)
    } else {
        // Clicks within 1000 ms of the last accepted click are dropped.
        setOnClickListener(DebouncedViewClickListener(1000, listener))
    }
}
