/*
 * Robolectric tests of app start at a fixed 400×800 dp, mdpi screen, with native graphics so the
 * capture holds real pixels. One test follows the splash screen to the screen it starts. The other
 * checks that the splash routes only once.
 */
package vn.com.solleno.hoya

import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.followStartedActivity
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.viewTree
import vn.com.solleno.hoya.ui.authentication.host.AuthenticationActivity
import vn.com.solleno.hoya.ui.splash.SplashActivity

/**
 * The README's start command: boots the manifest's Application and launcher activity, follows where the
 * splash screen routes, and writes that screen as target/start/screen.png with its view tree in screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class StartAppTest {
    /** This test's app (its sign-in screen resumed) must not act on a later test's sign-in (see endSession). */
    @After
    fun end() = endSession()

    /**
     * Starts with no session, so the splash screen routes to the sign-in form.
     */
    @Test
    fun withoutSessionSplashOpensTheSignInForm() {
        // Confirms that the manifest's Application class is the one running.
        assertTrue(ApplicationProvider.getApplicationContext<HoyaPortalApp>() is HoyaPortalApp)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = followStartedActivity(splash)
        assertEquals(AuthenticationActivity::class.java, next.javaClass)
        // The splash screen finishes itself once it has routed.
        assertTrue(splash.isFinishing)
        capture(next, "start/screen")
        assertTrue(viewTree(next.window.decorView).contains("Sign in"))
    }

    @Test
    fun splashResumedAgainDuringItsDelayRoutesOnce() {
        // Pausing and resuming during the delay is what could schedule the routing twice.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().pause().resume().get()
        // nextStartedActivity removes the intent it returns, so the first start is used up here.
        assertTrue(idleUntil { shadowOf(splash).nextStartedActivity != null })
        // The condition is never true, so this simply advances 3 seconds for any second routing to
        // fire.
        idleUntil(Duration.ofSeconds(3)) { false }
        // Null means no second start happened after the first was taken.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
