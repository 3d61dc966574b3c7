/*
 * Wraps back navigation as a function with no arguments, so UI code can take it as a plain () ->
 * Unit callback.
 */
package vn.com.solleno.hoya.ui.post.detail.base.contract

import feature.navigation.BackDirection

/**
 * Calling this navigates back from the detail screen.
 */
class NavigateBackLambda(
    private val viewModel:DetailPostViewModel
) : Function0<Unit> {

    override operator fun invoke() {
        viewModel.navigate(BackDirection)

    }
}
