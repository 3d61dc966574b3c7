/*
 * Robolectric test of the in-app browser against a stub portal server. It signs in, opens the
 * browser destination with a relative url, and checks the loaded address, the session cookie and
 * the progress bar driven through the chrome client.
 */
package vn.com.solleno.hoya.browser

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import com.google.android.material.progressindicator.LinearProgressIndicator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import rh.ServerConfig
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.destination
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.signIn
import vn.com.solleno.hoya.ui.main.MainActivity

/**
 * The in-app browser. No action or menu of the app leads to its destination (the drawer opens outside links in
 * the system browser), so the test opens the destination with a url argument, as a navigation would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class InAppBrowserTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own stub server.
     */
    private val stub = PortalServer.start()

    @After
    fun stop() {
        // The session is ended before the server it points to is stopped.
        endSession()
        stub.stop()
    }

    @Test
    fun loadsAPortalPageWithTheSessionCookie() {
        // Keeps only the text before the first ";", e.g. "sid=abc; Path=/" gives "sid=abc", which
        // is the part a cookie lookup returns.
        val session = signIn(stub).credential.value.value!!.substringBefore(";")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navController()!!.navigate(R.id.in_app_browser, Bundle().apply { putString("url", "/content/blog.post/101") })
        assertTrue(idleUntil { destination(main) == R.id.in_app_browser })
        val web = main.findViewById<WebView>(R.id.webview)
        // The relative url is expected to resolve against ServerConfig.hostUrl, with the path's
        // leading slash dropped.
        val url = "${ServerConfig.hostUrl}content/blog.post/101"
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The cookie may be set after the load call, so the test waits for it instead of checking
        // once.
        assertTrue(idleUntil { CookieManager.getInstance().getCookie(url).orEmpty().contains(session) })

        val progress = main.findViewById<LinearProgressIndicator>(R.id.progress_indicator)
        // Drives the chrome client by hand, since nothing in the test really loads a page.
        shadowOf(web).webChromeClient.onProgressChanged(web, 40)
        assertEquals(40 to View.VISIBLE, progress.progress to progress.visibility)
        capture(main, "browser/in_app_browser")
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        // At 100 the bar is hidden; isShown is false whether it is gone or invisible.
        assertFalse(progress.isShown)
    }
}
