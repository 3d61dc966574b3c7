/*
 * Singleton direction whose only effect is its finishActivity flag being true.
 */
package feature.navigation

object FinishDirection : NavigationDirection(true)
