/*
 * Runs the sign-up path from the sign-in form's "Create account" link. The link back to sign-in is
 * checked first. Three addresses follow: one rejected by the form, one the server already knows,
 * and a new one that reaches the code screen. There, a fixed wrong code is refused; after resend,
 * the stub's latest code completes sign-up. followStartedActivity then yields MainActivity, and
 * credentialManager must report an authenticated session. stop ends the session before stopping
 * the stub.
 */
package vn.com.solleno.hoya.signup

import android.widget.CheckBox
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import vn.com.solleno.hoya.HoyaPortalApp
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.clickText
import vn.com.solleno.hoya.testing.destination
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.followStartedActivity
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.shownText
import vn.com.solleno.hoya.testing.tap
import vn.com.solleno.hoya.testing.views
import vn.com.solleno.hoya.ui.authentication.host.AuthenticationActivity
import vn.com.solleno.hoya.ui.main.MainActivity

/** Sign up from the sign-in form's "Create account" link through the code screen into the main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class SignUpTest {
    /**
     * Created per test instance, so each test starts from the stub's seed data.
     */
    private val stub = PortalServer.start()

    @After
    fun stop() {
        endSession()
        stub.stop()
    }

    @Test
    fun signUpWithCodePasswordAndPolicyOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        clickText(activity, "Create account")
        assertTrue(idleUntil { destination(activity) == R.id.sign_up })
        // The link back must return to the sign-in form before "Create account" is used again.
        tap(shownText(activity, "Already have an account? Sign in")!!)
        assertTrue(idleUntil { destination(activity) == R.id.sign_in_form })
        clickText(activity, "Create account")
        assertTrue(idleUntil { destination(activity) == R.id.sign_up })

        // The sign-up screen has one EditText; single fails if that changes.
        val email = views<EditText>(activity).single()
        // An address with nothing after '@' must be refused by the form.
        email.setText("new.user@")
        tap(shownText(activity, "Sign up")!!)
        assertTrue(idleUntil { shownText(activity, "The e-mail address is not valid") != null })
        capture(activity, "signup/form")
        email.setText("alice@example.com")
        tap(shownText(activity, "Sign up")!!)
        assertTrue(idleUntil { shownText(activity, "An account with this e-mail already exists.") != null })
        email.setText("new.user@example.com")
        tap(shownText(activity, "Sign up")!!)
        assertTrue(idleUntil { destination(activity) == R.id.sign_up_verification })

        // views<EditText> includes the PinView, so it is filtered out before taking the two
        // password fields in order.
        val (password, confirm) = views<EditText>(activity).filter { it !is PinView }
        // Enters a fixed code that the assertion below expects the server to refuse.
        views<PinView>(activity).single().setText("000000")
        password.setText("secret1")
        confirm.setText("secret1")
        views<CheckBox>(activity).forEach { it.isChecked = true } // accept the policy, remember this device
        tap(shownText(activity, "Sign up")!!)
        assertTrue(idleUntil { shownText(activity, "The verification code is incorrect.") != null })
        capture(activity, "signup/verification")

        // The refused code is remembered so the wait can detect the newly mailed one.
        val first = stub.lastOtp("new.user@example.com")
        tap(shownText(activity, "Resend code")!!)
        assertTrue(idleUntil { stub.lastOtp("new.user@example.com") != first })
        views<PinView>(activity).single().setText(stub.lastOtp("new.user@example.com"))
        tap(shownText(activity, "Sign up")!!)
        // followStartedActivity returns the started activity itself, so its class is compared
        // directly.
        assertEquals(MainActivity::class.java, followStartedActivity(activity).javaClass)
        assertTrue(ApplicationProvider.getApplicationContext<HoyaPortalApp>().credentialManager.get().isAuthenticated())
    }
}
