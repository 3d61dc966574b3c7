/*
 * Checks where the app goes once a session exists. The first test signs in through the stub and
 * launches SplashActivity with a deep link and an extra. It follows the started activity to
 * MainActivity and checks the splash finished, the launch data arrived, and stub content shows.
 * The second test opens AuthenticationActivity, signs in through the helper, and reads the
 * application's started intent for MainActivity with clear-top and single-top set. stop ends the
 * session before stopping the stub.
 */
package vn.com.solleno.hoya.splash

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import vn.com.solleno.hoya.HoyaPortalApp
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.followStartedActivity
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.signIn
import vn.com.solleno.hoya.testing.viewTree
import vn.com.solleno.hoya.ui.authentication.host.AuthenticationActivity
import vn.com.solleno.hoya.ui.main.MainActivity
import vn.com.solleno.hoya.ui.splash.SplashActivity

/** Signed in: a saved session takes the splash to the main screen; a sign-in elsewhere brings it to the front. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class SignedInStartTest {
    /**
     * Started for each test instance and stopped in stop after the session ends.
     */
    private val stub = PortalServer.start()

    @After
    fun stop() {
        endSession()
        stub.stop()
    }

    @Test
    fun withSessionSplashOpensTheMainScreenWithTheLaunchData() {
        assertTrue(signIn(stub).isAuthenticated())
        // The data URI and the res_id extra must both reach MainActivity unchanged.
        val launch = Intent(Intent.ACTION_VIEW, Uri.parse("hoya://open/news/101")).putExtra("res_id", 101)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val main = followStartedActivity(splash)
        assertEquals(MainActivity::class.java, main.javaClass)
        assertTrue(splash.isFinishing)
        assertEquals(launch.data, main.intent.data)
        // getIntExtra falls back to 0, so a dropped extra fails the comparison with 101.
        assertEquals(101, main.intent.getIntExtra("res_id", 0))
        // The main screen must show a headline served by the stub, which proves it loaded data
        // with the saved session.
        assertTrue(idleUntil { viewTree(main.window.decorView).contains("New headquarters opens in Da Nang") })
    }

    @Test
    fun signInWhileAnotherScreenShowsBringsUpTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<HoyaPortalApp>()
        // The activity only needs to be on screen while signIn runs, so no reference to it is
        // kept.
        Robolectric.buildActivity(AuthenticationActivity::class.java).setup()
        signIn(stub)
        var next: Intent? = null
        // The intent is read from the application's shadow, since the main screen is started from
        // the application context rather than from the visible activity.
        assertTrue(idleUntil { next = shadowOf(app).nextStartedActivity; next != null })
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // Masks the flags so only clear-top and single-top are compared; any other flags on the
        // intent do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, next!!.flags and
            (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }
}
