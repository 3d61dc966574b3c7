/*
 * Does nothing below Android 8, where channels do not exist. The existence check means repeated
 * calls create the channel once. An existing channel is left as is, so its name keeps the value it
 * had when created.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import vn.com.solleno.hoya.R

/**
 * Creates the app's default notification channel if it does not exist yet (Android 8+ posts
 * nothing to a missing channel).
 */
fun ensureNotificationChannel(context: Context, manager: NotificationManager) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channelId = context.getString(R.string.default_notification_channel_id)
        if (manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    context.getString(R.string.default_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
    }
}
