/*
 * Checks two push paths against a stub server. FcmStub.send delivers a message, whose notification
 * must use the app's default channel and open SplashActivity. FcmStub.issueToken hands the app a
 * new token, whose sync worker must post it to the server only while a user is signed in. setUp
 * resets Firebase's statics and runs AppSetup.init, then sets up the test WorkManager with the
 * app's configuration. syncTokenWork releases the queued token work by meeting its constraints and
 * waits until it succeeds.
 */
package vn.com.solleno.hoya.push

import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.setup.AppSetup
import auth.AuthState
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import fcmstub.FcmStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import portalstub.PortalStub
import vn.com.solleno.hoya.HoyaPortalApp
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.service.notification.HoyaMessagingTokenSyncWorker
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.signIn
import vn.com.solleno.hoya.ui.splash.SplashActivity

/**
 * Push messages through the app's FirebaseMessagingService, and the device token synced by its worker (made by
 * WorkManager through the app's configuration and worker factory) to the stub, from Google's stand-in (FcmStub).
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagingTest {
    /**
     * The running test's application, typed as HoyaPortalApp so its workManagerConfiguration can
     * be passed on.
     */
    private val app = ApplicationProvider.getApplicationContext<HoyaPortalApp>()
    private lateinit var stub: PortalStub

    @Before
    fun setUp() {
        stub = PortalServer.start()
        // Firebase keeps its apps and token store in statics, which outlive each test's app in this JVM: start it
        // afresh, as the process start does (AppSetup), so it works on this app's context.
        FirebaseApp.clearInstancesForTest()
        // clearStoreForTest isn't public, so it is invoked by reflection; it is static, hence the
        // null receiver.
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
        AppSetup.init(app)
        // The test WorkManager takes the app's configuration, so workers come from the app's
        // factory, and queued work waits until the test driver meets its constraints.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    }

    @After
    fun tearDown() {
        endSession()
        stub.stop()
    }

    @Test
    fun messageShowsANotificationOnTheAppChannelThatOpensTheApp() {
        FcmStub.send(app, "Safety drill", "Assemble at the car park at 10:00")

        val manager = app.getSystemService(NotificationManager::class.java)
        // single requires the message to have produced exactly one notification.
        val notification = shadowOf(manager).allNotifications.single()
        val channel = manager.getNotificationChannel(notification.channelId)
        assertEquals(app.getString(R.string.default_notification_channel_id), channel.id)
        assertEquals(app.getString(R.string.default_notification_channel_name), channel.name)
        assertEquals("Safety drill", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Assemble at the car park at 10:00", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        notification.contentIntent.send()
        // Sending the notification's content intent must start SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun newTokenReachesTheServerWhileSignedInAndIsSkippedOtherwise() {
        // A token issued before sign-in still queues work, and that run must post nothing.
        FcmStub.issueToken(app)
        syncTokenWork()
        assertTrue(stub.deviceTokens().isEmpty())

        val session = signIn(stub)
        // Waits for the remembered signed-in state before the second token is issued.
        assertTrue(idleUntil { session.authState.value == AuthState.AUTH_REMEMBERED })
        // The second token is the one the server must receive, along with the signed-in user's
        // email.
        val token = FcmStub.issueToken(app)
        syncTokenWork()
        val received = stub.deviceTokens().single()
        assertEquals(token, received["device_token"].asString)
        assertEquals("alice@example.com", received["user"].asString)
    }

    /** Meets the pending token work's network constraint, and waits until the worker has run. */
    private fun syncTokenWork() {
        val workManager = WorkManager.getInstance(app)
        val work = workManager.getWorkInfosByTag(HoyaMessagingTokenSyncWorker::class.java.name).get()
            .single { !it.state.isFinished }
        // The test driver holds the work until its constraints are declared met, here its network
        // constraint.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        assertTrue(idleUntil { workManager.getWorkInfoById(work.id).get()?.state == WorkInfo.State.SUCCEEDED })
    }
}
