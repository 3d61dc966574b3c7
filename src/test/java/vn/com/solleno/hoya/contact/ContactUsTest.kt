/*
 * Drives the contact screen end to end against a local portal stub: it signs in, opens the drawer,
 * picks the "Contact us" entry that the server supplies, checks the company details and the
 * prefilled form, then sends a message. The Send button stays disabled until the subject has text.
 * A blank subject gets past the button, but the server's refusal shows in a dialog. A real subject
 * is stored by the stub and acknowledged, and then the app returns to home. Every step waits with
 * idleUntil because the menu, the contact info and the replies all arrive from the stub
 * asynchronously.
 */
package vn.com.solleno.hoya.contact

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.destination
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.settle
import vn.com.solleno.hoya.testing.shownViews
import vn.com.solleno.hoya.testing.signIn
import vn.com.solleno.hoya.testing.tap
import vn.com.solleno.hoya.testing.views
import vn.com.solleno.hoya.ui.main.MainActivity

/** Contact us, from the drawer: the company's contact info and the user's message form. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class ContactUsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own stub, which
     * stop() shuts down.
     */
    private val stub = PortalServer.start()
    private lateinit var main: MainActivity

    @After
    fun stop() {
        // An @After method runs whether the test passed or failed, so the session and the stub
        // never carry over to the next test.
        endSession()
        stub.stop()
    }

    /** The shown text views of every window (the activity, a dialog). */
    private fun texts() = WindowManagerGlobal.getInstance().windowViews.flatMap { shownViews(it) }.filterIsInstance<TextView>()
    /**
     * Matches the whole text exactly, so a label that merely contains the string does not count.
     */
    private fun shown(text: String) = texts().any { it.text.toString() == text }

    @Test
    fun sendsAMessageToTheCompany() {
        signIn(stub)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.findViewById(R.id.img_navigation))
        main.window.decorView.settle()
        assertTrue(idleUntil { shown("Contact us") }) // the drawer's menu, from the server
        // The tap goes to the label's parent row rather than to the TextView itself.
        tap(texts().first { it.text.toString() == "Contact us" }.parent as View)
        // Waits for both the destination and the email line, so the contact data from the stub has
        // arrived and not just the navigation.
        assertTrue(idleUntil { destination(main) == R.id.contact_us && shown("contact@example.com") })
        main.window.decorView.settle()
        for (text in listOf("12 Harbour Road, Hai Chau, Da Nang, Vietnam", "+84 236 555 0100")) assertTrue(text, shown(text))
        // The EditTexts come in view order: the first four are prefilled for the signed-in user,
        // and the last two, subject and message, start empty.
        val fields = views<EditText>(main)
        assertEquals(listOf("Alice Nguyen", "+84 90 555 0102", "alice@example.com", "Example Industries Co., Ltd.", "", ""),
            fields.map { it.text.toString() })
        // The destructuring relies on subject and message being the last two EditTexts in view
        // order.
        val (title, message) = fields.takeLast(2)
        val send = texts().first { it.text.toString() == "Send" }
        message.setText("The car park lights are out.")
        // Only the message has text at this point.
        assertFalse(send.isEnabled) // the title is required
        capture(main, "contact/contact_us")

        // A single space is enough to enable the button, so the button checks for emptiness and
        // not for blankness; the server is what rejects the blank subject.
        title.setText(" ")
        assertTrue(idleUntil { send.isEnabled })
        tap(send)
        assertTrue(idleUntil { shown("Please enter a subject.") }) // the server refuses a blank subject
        // Dismisses the refusal dialog before the retry.
        tap(texts().first { it.text.toString() == "Close" })

        title.setText("Car park")
        tap(send)
        assertTrue(idleUntil { shown("Example Industries Co., Ltd. has received your message. Thank you.") })
        // single() fails unless exactly one message was stored, so the refused attempt must have
        // left nothing in the stub.
        val sent = stub.contactMessages().single()
        // Subject and description come from the form, and name and sender address from the
        // prefilled fields. The recipient is the company address that the screen showed.
        assertEquals(listOf("Car park", "The car park lights are out.", "Alice Nguyen", "alice@example.com", "contact@example.com"),
            listOf("subject", "description", "name", "email_from", "email_to").map { sent[it].asString })
        // Confirming the acknowledgement leaves the contact screen and goes to home.
        tap(texts().first { it.text.toString() == "OK" })
        assertTrue(idleUntil { destination(main) == R.id.fragment_home })
    }
}
