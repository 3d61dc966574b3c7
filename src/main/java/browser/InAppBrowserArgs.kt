/*
 * Carries the in-app browser's single argument, which fromBundle rebuilds from the navigation
 * Bundle.
 */
package browser

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the in-app browser destination: the page to show, absolute or relative to the
 * portal ("/...").
 */
data class InAppBrowserArgs(val url: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InAppBrowserArgs {
            bundle.classLoader = InAppBrowserArgs::class.java.classLoader
            // A missing url fails at once with IllegalArgumentException, because the argument has
            // no default value to fall back on.
            val url = requireNotNull(bundle.getString("url")) {
                "Required argument \"url\" is missing and does not have an android:defaultValue"
            }
            return InAppBrowserArgs(url)
        }
    }
}
