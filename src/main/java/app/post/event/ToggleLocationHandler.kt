package app.post.event

import android.view.View
import app.binding6.ItemToggleBinding

/**
 * Ignores the view; each click opens or closes the location section of the binding.
 */
class ToggleLocationHandler(
    private val binding: ItemToggleBinding
) : (View) -> Unit { override fun invoke(view: View) { binding.locationExpanded = !binding.locationExpanded } }
