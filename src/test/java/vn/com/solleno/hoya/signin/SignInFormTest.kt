/*
 * Walks the email-and-password form of AuthenticationActivity against the portal stub in a single
 * test. Each link is opened and backed out of, then client-side field errors are triggered. A
 * server error under the password field follows, and finally a successful sign-in. Values are
 * typed into the two Compose text fields and checked through the Compose node tree. The outcome is
 * read from the intent the activity started and from the auth controller taken from appGraph. stop
 * ends the session before stopping the stub.
 */
package vn.com.solleno.hoya.signin

import android.content.Intent
import auth.AuthState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.appGraph
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.click
import vn.com.solleno.hoya.testing.composeNodes
import vn.com.solleno.hoya.testing.destination
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.textFields
import vn.com.solleno.hoya.testing.type
import vn.com.solleno.hoya.testing.withText
import vn.com.solleno.hoya.ui.authentication.host.AuthenticationActivity
import vn.com.solleno.hoya.ui.main.MainActivity

/** The sign-in form's links, its field rules, a server error under its field, then a sign-in without a code step. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class SignInFormTest {
    /**
     * Runs when the test class is instantiated, and JUnit makes a new instance per test, so each
     * test gets its own stub.
     */
    private val stub = PortalServer.start()

    @After
    fun stop() {
        endSession()
        stub.stop()
    }

    @Test
    fun signsInWithEmailAndPassword() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        // A lambda, so each call rereads the current Compose tree instead of holding a stale
        // snapshot.
        val nodes = { composeNodes(activity) }
        assertTrue(idleUntil { nodes().withText("Sign in") != null })
        assertFalse(nodes().withText("Sign in")!!.click()) // disabled while the fields are empty
        for ((link, target) in listOf("Create account" to R.id.sign_up, "Reset password" to R.id.reset_password)) {
            nodes().withText(link)!!.click()
            assertTrue(idleUntil { destination(activity) == target })
            // After going back, the test waits for both text fields to reappear before the next
            // link is clicked, so the form is fully rebuilt.
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(idleUntil { nodes().textFields().size == 2 })
        }
        val (email, password) = nodes().textFields()
        // Each value is meant to break one field rule, and the assertions below expect both
        // messages on screen at the same time.
        email.type("bob@example")
        password.type("bob 1234")
        assertTrue(idleUntil { nodes().withText("Sign in")!!.click() })
        assertTrue(idleUntil { nodes().withText("The e-mail address is not valid") != null })
        assertTrue(nodes().withText("The password cannot contain spaces") != null)

        email.type("bob@example.com")
        password.type("wrong-password")
        assertTrue(idleUntil { nodes().withText("Sign in")!!.click() })
        assertTrue(idleUntil { nodes().withText("The password is incorrect.") != null })
        // Once the address is valid its error must be gone, while the server's password error is
        // shown under its field.
        assertNull(nodes().withText("The e-mail address is not valid"))
        capture(activity, "signin/form")

        password.type("bob12345")
        assertTrue(idleUntil { nodes().withText("Sign in")!!.click() })
        var next: Intent? = null
        // Polls because the sign-in completes asynchronously; nextStartedActivity removes the
        // intent it returns.
        assertTrue(idleUntil { next = shadowOf(activity).nextStartedActivity; next != null })
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(activity.isFinishing)
        // Reads the same auth controller instance the app used, to check that the signed-in user
        // and state were stored.
        val credentials = appGraph().authControllerProvider.get()
        assertEquals("Bob Tran", credentials.getAuthentication()?.name)
        // The state is compared with AUTH exactly, so any other signed-in state fails the test.
        assertTrue(idleUntil { credentials.authState.value == AuthState.AUTH })
    }
}
