/*
 * Singleton direction that triggers back handling without finishing the activity.
 */
package feature.navigation

object BackDirection : NavigationDirection(false)
