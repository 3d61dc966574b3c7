/*
 * Applies shared list setup; calling it again changes nothing.
 */
package ca

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Default set-up of a plain vertical list: a linear layout manager when the layout gave none, and
 * fixed size, since rows never change the list's own size.
 */
fun RecyclerView.setupDefaults() {
    // The check keeps a manager already set, such as a grid from XML, instead of replacing it.
    if (layoutManager == null) {
        layoutManager = LinearLayoutManager(context)
    }
    setHasFixedSize(true)
}
