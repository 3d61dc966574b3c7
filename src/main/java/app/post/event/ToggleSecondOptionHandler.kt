package app.post.event

import android.view.View
import app.binding6.ItemToggleBinding

/**
 * Ignores the view; each click flips expanded on the binding.
 */
class ToggleSecondOptionHandler(
    private val state: ItemToggleBinding
) : (View) -> Unit { override fun invoke(view: View) { state.expanded = !state.expanded } }
