/*
 * Holds navigation helpers called from fragments; the one here does nothing when the flag is
 * false.
 */
package util

import android.content.Context
import android.content.Intent
import vn.com.solleno.hoya.ui.main.MainActivity

object FragmentUtils {
    /**
     * Brings the main screen to the front once a session exists, from wherever the app is (an
     * already shown main screen is reused, not recreated).
     */
    fun onAuthenticated(context: Context, authenticated: Boolean) {
        // NEW_TASK allows starting from a context that is not an activity. CLEAR_TOP together with
        // SINGLE_TOP closes the screens above an existing main screen and delivers the intent to
        // it.
        if (authenticated) {
            context.startActivity(
                Intent(context, MainActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            )
        }
    }
}
