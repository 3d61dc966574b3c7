/*
 * Opens the sign-up code screen for a new address and triggers the policy link inside the terms
 * label. The test then waits for the policy destination and for PDFView to produce a page
 * ImageView. It samples that page's bitmap to prove the PDF was actually drawn rather than left
 * blank. Native graphics mode is set on the class so the bitmap holds real pixels. stop ends the
 * session before stopping the stub.
 */
package vn.com.solleno.hoya.signup

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.ImageView
import com.github.barteksc.pdfviewer.PDFView
import org.junit.After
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
import vn.com.solleno.hoya.testing.clickText
import vn.com.solleno.hoya.testing.destination
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.shownText
import vn.com.solleno.hoya.testing.tap
import vn.com.solleno.hoya.testing.views
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.ui.authentication.host.AuthenticationActivity

/** The sign-up code screen's policy link shows the server's policy PDF, drawn. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class SignupPolicyTest {
    /**
     * Created for each test instance, so the policy PDF comes from a freshly started stub.
     */
    private val stub = PortalServer.start()

    @After
    fun stop() {
        endSession()
        stub.stop()
    }

    @Test
    fun policyLinkShowsThePolicyPdf() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        clickText(activity, "Create account")
        assertTrue(idleUntil { destination(activity) == R.id.sign_up })
        views<EditText>(activity).single().setText("reader@example.com")
        tap(shownText(activity, "Sign up")!!)
        assertTrue(idleUntil { destination(activity) == R.id.sign_up_verification })

        // The link is a ClickableSpan inside the label's text, so the single span is found and its
        // onClick is called with the label as the view.
        val label = shownText(activity, "I have read and accept the terms of use")!!
        (label.text as Spanned).getSpans(0, label.text.length, ClickableSpan::class.java).single().onClick(label)
        assertTrue(idleUntil { destination(activity) == R.id.signup_policy })
        // The rendered page is taken to be an ImageView whose grandparent is the PDFView; polling
        // covers the time rendering takes.
        assertTrue(idleUntil { views<ImageView>(activity).any { it.parent.parent is PDFView } })
        capture(activity, "signup/policy")
        val page = (views<ImageView>(activity).first { it.parent.parent is PDFView }.drawable as BitmapDrawable).bitmap
        // Samples every fourth pixel across and down and counts those whose red channel is below
        // 100. A 400 by 600 page gives 100 × 150 = 15000 samples.
        val ink = (0 until page.height step 4).sumOf { y -> (0 until page.width step 4).count { x -> Color.red(page.getPixel(x, y)) < 100 } }
        // More than 50 dark samples is taken to mean text was drawn on the page.
        assertTrue("the page shows text ($ink dark samples)", ink > 50)
    }
}
