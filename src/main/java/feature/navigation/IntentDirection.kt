/*
 * Direction whose intent is started only if the package manager resolves it.
 */
package feature.navigation

import android.content.Intent

class IntentDirection(val intent:Intent):NavigationDirection(false) {
    val fallbackIntent:Intent? = null
}
