/*
 * Opens the keyboard only if the view actually took focus. SHOW_IMPLICIT marks the request as one
 * the user did not explicitly ask for.
 */
package view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Gives the view the focus and opens the soft keyboard on it.
 */
fun View.focus() {
    if (requestFocus()) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
