/*
 * Base of the shown directions; finishActivity asks observers to close the screen afterwards.
 */
package feature.navigation

open class NavigationDirection(val finishActivity: Boolean = false)
