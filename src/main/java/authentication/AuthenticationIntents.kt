package authentication

import android.content.Context
import android.content.Intent
import vn.com.solleno.hoya.ui.authentication.host.AuthenticationActivity

/**
 * Intents that open the authentication screens (AuthenticationActivity).
 */
object AuthenticationIntents {

    /**
     * Opens the authentication screens on top of the current task; a deep-link uri set as the
     * intent's data picks the screen (e.g. change password).
     */
    fun open(context: Context): Intent = Intent(context, AuthenticationActivity::class.java)

    /**
     * Starts the authentication screens afresh in a new task, clearing the screens behind them
     * (after logging out).
     */
    fun createIntent(context: Context): Intent = Intent(context, AuthenticationActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
