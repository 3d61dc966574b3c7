/*
 * Holds the start-up steps the Application runs once. Its only step makes sure the notification
 * channel exists, so any notification posted later finds its channel already in place.
 */
package startup

import android.app.NotificationManager
import android.content.Context
import notifications.ensureNotificationChannel
import vn.com.solleno.hoya.HoyaPortalApp

/**
 * App start-up work run once from HoyaPortalApp.onCreate.
 */
object AppInit {
    /**
     * Creates the default notification channel, the one push messages and the token worker post
     * to.
     */
    fun init(app: HoyaPortalApp) {
        // The cast is unchecked; NOTIFICATION_SERVICE yields a NotificationManager.
        ensureNotificationChannel(app, app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    }
}
