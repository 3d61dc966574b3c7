/*
 * Signs in, then asks ProfileViewModel for its change-password direction and launches
 * AuthenticationActivity with the resulting intent twice. The first launch checks that Cancel
 * finishes the activity. The second rejects a too-short password, then accepts a new one. The
 * confirmation dialog's OK returns to the sign-in form, and the final signIn with the new password
 * shows the server stored it. stop ends the session before stopping the stub.
 */
package vn.com.solleno.hoya.signup

import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import feature.navigation.ActivityIntentDirection
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.destination
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.shownText
import vn.com.solleno.hoya.testing.shownViews
import vn.com.solleno.hoya.testing.signIn
import vn.com.solleno.hoya.testing.tap
import vn.com.solleno.hoya.testing.views
import vn.com.solleno.hoya.ui.authentication.host.AuthenticationActivity
import vn.com.solleno.hoya.ui.profile.contract.ProfileViewModel

/** The profile's change-password deep link opens the form; a new password is sent and sign-in follows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class ChangePasswordTest {
    /**
     * Started per test instance and stopped in stop after the session ends.
     */
    private val stub = PortalServer.start()

    @After
    fun stop() {
        endSession()
        stub.stop()
    }

    @Test
    fun profileDeepLinkChangesThePasswordThenSignIn() {
        signIn(stub)
        // Built directly on the application context, only to obtain the intent the profile screen
        // would launch.
        val profile = ProfileViewModel(ApplicationProvider.getApplicationContext())
        profile.changePassword()
        // Takes the first direction emitted after changePassword; any other direction type would
        // fail the cast.
        val intent = runBlocking { (profile.observeDirections.first() as ActivityIntentDirection).intent }
        // The same intent is launched twice: this activity is only used to check Cancel.
        val cancelled = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { destination(cancelled) == R.id.change_password })
        tap(shownText(cancelled, "Cancel")!!)
        assertTrue(idleUntil { cancelled.isFinishing }) // back to the profile

        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { destination(activity) == R.id.change_password })

        // Destructuring takes the first two EditTexts in view-tree order as the new password and
        // its confirmation.
        val (password, verify) = views<EditText>(activity)
        // "short" has 5 characters, one below the lower bound named in the expected message.
        password.setText("short")
        verify.setText("short")
        tap(shownText(activity, "Confirm")!!)
        assertTrue(idleUntil { shownText(activity, "The password must have 6 to 50 characters") != null })
        capture(activity, "signup/change_password")
        password.setText("alice456")
        verify.setText("alice456")
        tap(shownText(activity, "Confirm")!!)
        // A lambda that rereads the latest dialog on every call and yields an empty list while no
        // dialog exists, so it can be polled.
        val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { shownViews(it) }.orEmpty().filterIsInstance<TextView>() }
        assertTrue(idleUntil { dialog().any { it.text.toString() == "Your password has been changed. Please sign in again." } })
        tap(dialog().first { it.text.toString() == "OK" })
        // After OK, the user is returned to the sign-in form to sign in again.
        assertTrue(idleUntil { destination(activity) == R.id.sign_in_form })
        signIn(stub, password = "alice456") // the server took the new password
    }
}
