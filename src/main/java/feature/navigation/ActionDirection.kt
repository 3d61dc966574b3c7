/*
 * Carries a Navigation action and optional NavOptions, which observers pass to a NavController.
 */
package feature.navigation

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

class ActionDirection(
    val directions: NavDirections,
    val navOptions: NavOptions?,
    finishActivity: Boolean = false
) :
    NavigationDirection(finishActivity)
