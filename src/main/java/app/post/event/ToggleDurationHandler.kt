package app.post.event

import android.view.View
import app.binding6.ItemToggleBinding

/**
 * Ignores the view; each click opens or closes the duration section of the binding.
 */
class ToggleDurationHandler(
    private val binding: ItemToggleBinding
) : (View) -> Unit { override fun invoke(view: View) { binding.durationExpanded = !binding.durationExpanded } }
