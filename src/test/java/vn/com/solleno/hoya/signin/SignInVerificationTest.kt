/*
 * Signs in an account that the stub answers with a code step, then drives the code screen built
 * from Android views. The wrong code is chosen from the stub's last mailed code, resend is
 * confirmed by the stub recording a new code, and the right one is entered with the remember box
 * ticked. After that, a fresh SplashActivity must route straight to MainActivity. startedBy polls
 * for the intent each activity starts. stop ends the session before stopping the stub.
 */
package vn.com.solleno.hoya.signin

import android.content.Intent
import android.widget.CheckBox
import com.chaos.view.PinView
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
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.click
import vn.com.solleno.hoya.testing.composeNodes
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.shownText
import vn.com.solleno.hoya.testing.tap
import vn.com.solleno.hoya.testing.textFields
import vn.com.solleno.hoya.testing.type
import vn.com.solleno.hoya.testing.views
import vn.com.solleno.hoya.testing.withText
import vn.com.solleno.hoya.ui.authentication.host.AuthenticationActivity
import vn.com.solleno.hoya.ui.main.MainActivity
import vn.com.solleno.hoya.ui.splash.SplashActivity

/**
 * A sign-in that answers with a user id opens the code screen: a wrong code shows under the code field, resend
 * mails a new one, the right one with "remember this device" signs in; started again, the app opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class SignInVerificationTest {
    /**
     * Created for each test instance, so every test talks to a freshly started stub.
     */
    private val stub = PortalServer.start()

    @After
    fun stop() {
        endSession()
        stub.stop()
    }

    @Test
    fun verifiesTheCodeAndKeepsTheSession() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val nodes = { composeNodes(activity) }
        assertTrue(idleUntil { nodes().textFields().size == 2 })
        val (email, password) = nodes().textFields()
        email.type("alice@example.com")
        password.type("alice123")
        assertTrue(idleUntil { nodes().withText("Sign in")!!.click() })

        // The code field is a PinView in the view hierarchy, not a Compose node, so it is found
        // with views.
        assertTrue(idleUntil { views<PinView>(activity).isNotEmpty() })
        val pin = views<PinView>(activity).single()
        val firstCode = stub.lastOtp("alice@example.com")
        // Picks a code guaranteed to differ from the mailed one, so the first attempt always
        // fails. If the stub sent 000000 the test types 111111, and otherwise it types 000000.
        pin.setText(if (firstCode == "000000") "111111" else "000000")
        // Continue is disabled until the code field is filled, so the test waits for it before
        // tapping.
        assertTrue(idleUntil { shownText(activity, "Continue")!!.isEnabled })
        tap(shownText(activity, "Continue")!!)
        assertTrue(idleUntil { shownText(activity, "The verification code is incorrect.") != null })

        tap(shownText(activity, "Resend code")!!)
        // Waiting for a different last code proves the resend request reached the stub.
        assertTrue(idleUntil { stub.lastOtp("alice@example.com") != firstCode })
        pin.setText(stub.lastOtp("alice@example.com"))
        // Clicking the label is expected to tick the checkbox; the next assertions confirm it.
        shownText(activity, "Remember this device")!!.performClick()
        assertTrue(idleUntil { shownText(activity, "Continue")!!.isEnabled })
        assertTrue(views<CheckBox>(activity).single().isChecked)
        capture(activity, "signin/verification")
        tap(shownText(activity, "Continue")!!)
        assertEquals(MainActivity::class.java.name, startedBy(activity).component!!.className)

        // A brand-new splash with the stored session must open MainActivity directly, which shows
        // the remembered session outlived the sign-in screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, startedBy(splash).component!!.className)
    }

    /**
     * Polls until the given activity has started something, then returns that intent;
     * nextStartedActivity removes it from the shadow's queue.
     */
    private fun startedBy(activity: android.app.Activity): Intent {
        var next: Intent? = null
        assertTrue(idleUntil { next = shadowOf(activity).nextStartedActivity; next != null })
        return next!!
    }
}
