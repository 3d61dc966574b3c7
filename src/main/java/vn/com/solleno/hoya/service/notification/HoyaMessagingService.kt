/*
 * Handles Firebase Cloud Messaging callbacks. A new token triggers sendRegistrationToServer, and
 * each incoming message becomes a notification that opens the app when tapped. onMessageReceived
 * resolves the launch intent, falling back to SplashActivity when there is none. It wraps that
 * intent in a PendingIntent, builds the notification on the default channel, and posts it once the
 * channel exists. The channel id lives in the companion object and is shared with the token sync
 * worker.
 */
package vn.com.solleno.hoya.service.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.base.BaseApplication
import logging.Logger.e
import notifications.ensureNotificationChannel
import util.sendRegistrationToServer
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.splash.SplashActivity

class HoyaMessagingService : FirebaseMessagingService() {
    /**
     * The token argument is not forwarded; sendRegistrationToServer receives only the context and
     * false.
     */
    override fun onNewToken(token: String) =
        sendRegistrationToServer(this, false)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        var launchIntent =
            packageManager.getLaunchIntentForPackage(packageName)

        if (launchIntent == null) {
            e(msg = "Failed to get launch intent for package $packageName")

            launchIntent =
                Intent(this, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            launchIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification =
            NotificationCompat.Builder(this, default_channel_id).apply {
                setSmallIcon(R.drawable.ic_notification)
                // For a message without a notification payload, title and body are both null, so
                // the notification shows no text.
                setContentTitle(remoteMessage.notification?.title)
                setContentText(remoteMessage.notification?.body)
                setAutoCancel(true)
                // Set the intent that will fire when the user taps the notification
                setContentIntent(pendingIntent)
            }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // On Android 8 and later a notification posted to a channel that does not exist is not
        // shown.
        ensureNotificationChannel(this, notificationManager)

        // Because the id is fixed at 0, each new message replaces the previous notification
        // instead of stacking.
        notificationManager.notify(0, notification.build())
    }

    companion object {
        /**
         * Resolved when the class is first loaded, so BaseApplication.instance must already be set at that
         * point.
         */
        @JvmField
        val default_channel_id: String =
            BaseApplication.instance.getString(R.string.default_notification_channel_id)
    }
}
