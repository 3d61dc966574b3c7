package app.post.event

import android.view.View
import app.binding6.ItemToggleBinding

/**
 * Ignores the view; each click flips selected on the binding.
 */
class ToggleFirstOptionHandler(
    private val state: ItemToggleBinding
) : (View) -> Unit { override fun invoke(view: View) { state.selected = !state.selected } }
