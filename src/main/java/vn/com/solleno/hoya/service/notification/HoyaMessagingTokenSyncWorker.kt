/*
 * Runs Firebase token synchronization as a Hilt-injected WorkManager coroutine job. doWork invokes
 * SynchronizeCloudMessagingTokenUseCase and logs any Exception. It reports success either way, so
 * WorkManager does not retry such failures. getForegroundInfo supplies the notice shown while the
 * work runs in the foreground. That notice uses the same channel as HoyaMessagingService, after
 * making sure the channel exists.
 */
package vn.com.solleno.hoya.service.notification

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.usecase.SynchronizeCloudMessagingTokenUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import logging.Logger.e
import logging.Logger.v
import notifications.ensureNotificationChannel
import vn.com.solleno.hoya.R

@HiltWorker
class HoyaMessagingTokenSyncWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val useCase: SynchronizeCloudMessagingTokenUseCase
) : CoroutineWorker(
    appContext, workerParams
) {
    override suspend fun doWork(): Result {
        try {
            v("Start synchronizing firebase token")

            // Adding Dispatchers.IO to the current context keeps the worker's Job, so cancelling
            // the work still reaches the use case.
            useCase(currentCoroutineContext() + Dispatchers.IO, Unit)

        } catch (ex: Exception) {
            e(ex)
        }

        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val manager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        ensureNotificationChannel(appContext, manager)

        val notification =
            NotificationCompat.Builder(appContext, HoyaMessagingService.default_channel_id).apply {
                setSmallIcon(R.drawable.ic_notification)
                setContentTitle(appContext.getString(R.string.app_name))
                setContentText("Updating notification...")
                setAutoCancel(true)
            }.build()

        // Id 1 differs from the 0 used for pushed messages, so this notice and a message
        // notification do not replace each other.
        return ForegroundInfo(TOKEN_SYNC_NOTIFICATION_ID, notification)
    }
}

/**
 * Id of the "Updating notification..." notice shown while the sync runs as foreground work.
 */
private const val TOKEN_SYNC_NOTIFICATION_ID = 1
