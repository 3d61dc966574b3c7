/*
 * Direction that starts a given Intent, optionally finishing the screen afterwards.
 */
package feature.navigation

import android.content.Intent

class ActivityIntentDirection(
    val intent: Intent,
    finish: Boolean = false
) : NavigationDirection(finish)
