/*
 * Drives the Office 365 sign-in through AuthenticationActivity against a local portal stub,
 * without a browser. Each test starts a stub and opens the O365 screen with openO365. It waits in
 * loadedWebView until the WebView has recorded a URL, then fetches that URL itself with redirects
 * turned off. The Location header from that answer is wrapped in a RedirectRequest and handed to
 * the WebView's own client, which carries the sign-in forward. The stub is held in a nullable
 * field because the disabled-provider test starts it from a rewritten seed rather than through
 * PortalServer.start. stop ends the session, then stops whichever stub the test started.
 */
package vn.com.solleno.hoya.signin

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import portalstub.PortalStub
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.click
import vn.com.solleno.hoya.testing.composeNodes
import vn.com.solleno.hoya.testing.destination
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.shownViews
import vn.com.solleno.hoya.testing.views
import vn.com.solleno.hoya.testing.withText
import vn.com.solleno.hoya.ui.authentication.host.AuthenticationActivity
import vn.com.solleno.hoya.ui.main.MainActivity

/**
 * The O365 button opens the provider's OAuth page in the WebView; the page's redirect (fetched from the stub, as
 * the WebView would) goes through the app's OAuthWebViewClient, and its token signs in. A disabled provider shows
 * its message and goes back to the form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class O365SignInTest {
    /**
     * Null until a test body assigns it, and stop dereferences it with !!, so every test must
     * start a stub as its first step.
     */
    private var stub: PortalStub? = null

    @After
    fun stop() {
        endSession()
        stub!!.stop()
    }

    @Test
    fun redirectTokenSignsIn() {
        stub = PortalServer.start()
        val activity = openO365()
        val web = loadedWebView(activity)
        capture(activity, "signin/o365")

        // The shadow WebView only records the URL it was asked to load. The test therefore opens
        // that URL over HTTP and reads the stub's answer, as the WebView would.
        val page = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        // With redirects off, HttpURLConnection does not follow the 302, so the status and its
        // Location header can be read here.
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        val redirect = Uri.parse(page.getHeaderField("Location"))
        // A true result means the app's client took over the redirect rather than letting the
        // WebView load it. The token carried by the redirect then drives the sign-in.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, RedirectRequest(redirect)))

        var next: Intent? = null
        // The sign-in finishes asynchronously, so this polls until the activity has started
        // something. nextStartedActivity also removes the intent it returns, so it is read only
        // once.
        assertTrue(idleUntil { next = shadowOf(activity).nextStartedActivity; next != null })
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun refusedSignInsShowTheirErrors() {
        stub = PortalServer.start()
        val activity = openO365()
        // The OAuth page refuses the account: its error description, and back to the form.
        var web = loadedWebView(activity)
        // Appends a login_hint for an unknown account to the same OAuth URL, so the stub redirects
        // with a refusal instead of a token.
        val page = URL(shadowOf(web).lastLoadedUrl + "&login_hint=nobody%40example.com").openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        // getHeaderField makes the connection itself, so no separate responseCode call is needed
        // here.
        val refused = Uri.parse(page.getHeaderField("Location"))
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, RedirectRequest(refused)))
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "No such account." })
        assertTrue(idleUntil { destination(activity) == R.id.sign_in_form })

        // The server refuses the token: its message in the error dialog.
        assertTrue(idleUntil { composeNodes(activity).withText("Sign in with Office 365")?.click() == true })
        // The second click opens a fresh O365 screen, so the WebView is looked up again instead of
        // reusing the earlier reference.
        web = loadedWebView(activity)
        // Keeps the refused redirect's address up to '#' (or the whole string if it has no '#')
        // and attaches a token the server does not accept. For example, "…/cb#error=x" becomes
        // "…/cb#access_token=forged&token_type=Bearer".
        val forged = Uri.parse(refused.toString().substringBefore('#') + "#access_token=forged&token_type=Bearer")
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, RedirectRequest(forged)))
        val message = "The access token is invalid or has expired."
        // Looks through every dialog that is still showing, walking its decor view for a TextView
        // whose text equals the server's message exactly.
        assertTrue(idleUntil {
            ShadowDialog.getShownDialogs().any { d -> d.isShowing && shownViews(d.window!!.decorView).any { (it as? TextView)?.text?.toString() == message } }
        })
    }

    @Test
    fun disabledProviderShowsItsMessageAndGoesBack() {
        // Copies the default seed into a temp file and switches every exact "enabled": true to
        // false. A seed written with different spacing would be left unchanged.
        val seed = Files.createTempFile("seed", ".json")
        Files.writeString(seed, Files.readString(Path.of(PortalStub.DEFAULT_SEED)).replace("\"enabled\": true", "\"enabled\": false"))
        // Reuses PortalServer.port so the app still reaches the usual address while the stub
        // serves the rewritten seed.
        stub = PortalStub.start(PortalServer.port, seed)
        val activity = openO365()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "Microsoft O365 is not enabled" })
        assertTrue(idleUntil { destination(activity) == R.id.sign_in_form })
    }

    /**
     * Builds and resumes AuthenticationActivity, then polls until the Compose node labelled "Sign
     * in with Office 365" exists and its click reports success.
     */
    private fun openO365(): FragmentActivity {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        assertTrue(idleUntil { composeNodes(activity).withText("Sign in with Office 365")?.click() == true })
        return activity
    }

    /** The O365 screen's WebView, once it has loaded the provider's OAuth page. */
    private fun loadedWebView(activity: FragmentActivity): WebView {
        var web: WebView? = null
        assertTrue(idleUntil {
            // Takes the first WebView in the activity's view tree, which may be null while the
            // screen is still being built.
            web = views<WebView>(activity).firstOrNull()
            // Both checks matter: the view can exist before it is made visible, and it counts as
            // loaded only once the shadow holds a URL.
            web?.visibility == View.VISIBLE && shadowOf(web).lastLoadedUrl != null
        })
        return web!!
    }

    /**
     * A minimal request for calling shouldOverrideUrlLoading directly. It describes a main-frame
     * GET redirect with no gesture and no headers, carrying only the given URI.
     */
    private class RedirectRequest(private val uri: Uri) : WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
