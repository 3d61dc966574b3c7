/*
 * Follows the reset-password path from the sign-in form. An e-mail is entered, the code screen
 * opens, and Cancel and Continue check it can be left and reentered. Resend is confirmed through
 * the stub's last code, and a mismatched confirmation is rejected. A matching password then signs
 * in. Completion is read from the activity's started intent and from the app's credentialManager.
 * stop ends the session before stopping the stub.
 */
package vn.com.solleno.hoya.signup

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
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
import vn.com.solleno.hoya.HoyaPortalApp
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.clickText
import vn.com.solleno.hoya.testing.destination
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.shownText
import vn.com.solleno.hoya.testing.tap
import vn.com.solleno.hoya.testing.views
import vn.com.solleno.hoya.ui.authentication.host.AuthenticationActivity
import vn.com.solleno.hoya.ui.main.MainActivity

/** Reset password from the sign-in form's "Reset password" link: e-mail, then code and new password. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class ResetPasswordTest {
    /**
     * Started for each test instance and stopped after the session is ended.
     */
    private val stub = PortalServer.start()

    @After
    fun stop() {
        endSession()
        stub.stop()
    }

    @Test
    fun resetWithCodeAndNewPasswordSignsIn() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        clickText(activity, "Reset password")
        assertTrue(idleUntil { destination(activity) == R.id.reset_password })
        // The reset screen holds exactly one EditText; single fails if it finds more or none.
        views<EditText>(activity).single().setText("alice@example.com")
        tap(shownText(activity, "Continue")!!)
        assertTrue(idleUntil { destination(activity) == R.id.reset_password_verification })
        // Cancel must return to the e-mail step, and Continue must reach the code screen again
        // with the address still filled in.
        tap(shownText(activity, "Cancel")!!)
        assertTrue(idleUntil { destination(activity) == R.id.reset_password })
        tap(shownText(activity, "Continue")!!)
        assertTrue(idleUntil { destination(activity) == R.id.reset_password_verification })

        // The code recorded before resend is kept so the wait below can tell when a new one has
        // been mailed.
        val first = stub.lastOtp("alice@example.com")
        tap(shownText(activity, "Resend code")!!)
        assertTrue(idleUntil { stub.lastOtp("alice@example.com") != first })
        // views<EditText> also returns the PinView, so it is filtered out before destructuring the
        // two password fields in view order.
        val (password, confirm) = views<EditText>(activity).filter { it !is PinView }
        views<PinView>(activity).single().setText(stub.lastOtp("alice@example.com"))
        password.setText("newpass1")
        // Confirmation deliberately differs from the password, so the mismatch error appears
        // before any success.
        confirm.setText("newpass2")
        tap(shownText(activity, "Confirm")!!)
        assertTrue(idleUntil { shownText(activity, "The passwords do not match") != null })
        capture(activity, "signup/reset")
        confirm.setText("newpass1")
        tap(shownText(activity, "Confirm")!!)
        // peekNextStartedActivity leaves the intent queued, so the following nextStartedActivity
        // call can still read it.
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // A stored authentication shows the reset signed the user in, not just changed the
        // password.
        assertTrue(ApplicationProvider.getApplicationContext<HoyaPortalApp>().credentialManager.get().getAuthentication() != null)
    }
}
