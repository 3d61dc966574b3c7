/*
 * Turns a token update into background work. It builds a one-time request for the sync worker,
 * runs it only when a network is connected, and enqueues it under one fixed unique name.
 */
package util

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import vn.com.solleno.hoya.service.notification.HoyaMessagingTokenSyncWorker

/**
 * Queues the worker that sends the device's push token to the server once a network is
 * available; a newer request replaces a pending one. Expedited work runs at once where quota
 * allows.
 */
fun sendRegistrationToServer(context: Context, expedited: Boolean) {
    val request = OneTimeWorkRequest.Builder(HoyaMessagingTokenSyncWorker::class.java)
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .apply {
            if (expedited) {
                // When the expedited quota is used up, this policy still runs the work as ordinary
                // work rather than dropping it.
                setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            }
        }
        .build()
    // REPLACE cancels any pending or running work of the same name, so two quick calls end in a
    // single sync.
    WorkManager.getInstance(context)
        .enqueueUniqueWork(TOKEN_SYNC_WORK, ExistingWorkPolicy.REPLACE, request)
}

/**
 * The unique-work name. Requests enqueued under another name would not replace each other.
 */
private const val TOKEN_SYNC_WORK = "cloud_messaging_token_sync"
