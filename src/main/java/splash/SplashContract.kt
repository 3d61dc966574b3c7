/*
 * Adds one Boolean stream to the navigation contract, which the splash screen collects to decide
 * where to route.
 */
package splash

import feature.navigation.NavigationViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The splash screen's view model: emits once whether a signed-in session exists.
 */
interface SplashContract : NavigationViewModel {
    val loginFlow: Flow<Boolean>
}
