/*
 * Opens the profile from the drawer's user panel in openProfile, before each test, then checks
 * what the profile shows and what its actions do against a stub server. texts searches every
 * window, not only the activity, so popups and dialogs the profile opens are found the same way.
 * appGraph gives the app's own objects: the language manager, which stop resets, and the auth
 * controller, whose session cookie the log-out test replays afterwards.
 */
package vn.com.solleno.hoya.profile

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.model.GlideUrl
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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
import vn.com.solleno.hoya.testing.appGraph
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.destination
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.followStartedActivity
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.settle
import vn.com.solleno.hoya.testing.shownViews
import vn.com.solleno.hoya.testing.signIn
import vn.com.solleno.hoya.testing.tap
import vn.com.solleno.hoya.ui.authentication.host.AuthenticationActivity
import vn.com.solleno.hoya.ui.main.MainActivity

/** The profile, opened from the drawer's user panel: data and avatar, language, change password, log out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class ProfileTest {
    private val stub = PortalServer.start()
    /**
     * A getter, so it is read anew on each use and follows the running test's app graph.
     */
    private val graph get() = appGraph()
    private lateinit var main: MainActivity

    /** The shown text views of every window (the activity, a popup, a dialog). */
    private fun texts() = WindowManagerGlobal.getInstance().windowViews.flatMap { shownViews(it) }.filterIsInstance<TextView>()
    /**
     * first throws when no shown view has the text, so each lookup also asserts that the text is
     * on screen.
     */
    private fun text(text: String) = texts().first { it.text.toString() == text }

    @Before
    fun openProfile() {
        signIn(stub)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.findViewById(R.id.img_navigation))
        main.window.decorView.settle()
        // The user's name in the drawer's panel appears once the profile data has loaded.
        assertTrue(idleUntil { texts().any { it.text.toString() == "Alice Nguyen" } }) // the drawer's user panel
        tap(main.findViewById(R.id.view_user))
        assertTrue(idleUntil { destination(main) == R.id.profile && texts().any { it.text.toString() == "Software Engineer" } })
        main.window.decorView.settle()
    }

    @After
    fun stop() {
        // Clears the language code chosen during a test, so the next test does not start with it.
        graph.languageSettingManagerProvider.get().languageCode = ""
        endSession()
        stub.stop()
    }

    @Test
    fun showsTheUserAndKeepsANewLanguageForEveryRequest() {
        for (shown in listOf("Alice Nguyen", "Software Engineer", "alice@example.com", "+84 90 555 0102", "English")) text(shown)
        // Searches only inside the nav host, which limits the lookup to the shown destination's
        // views.
        val avatar = main.findViewById<View>(R.id.nav_host_fragment).findViewById<ImageView>(R.id.img_avatar)
        assertTrue(idleUntil { avatar.drawable is BitmapDrawable })
        // The centre pixel must equal one fixed colour, so a placeholder or error drawable fails
        // the check.
        assertEquals(0xFF3F51B5.toInt(), (avatar.drawable as BitmapDrawable).bitmap.run { getPixel(width / 2, height / 2) })
        // Glide keeps its request on the view under this tag; the request's private model field
        // holds the GlideUrl, read by reflection to check the address and headers.
        val request = avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)!!
        val model = request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request) as GlideUrl
        assertEquals("${ServerConfig.hostUrl}web/image?model=res.users&id=2&field=avatar_128", model.toStringUrl())
        // The image request must carry the session cookie that the other calls use.
        assertTrue(model.headers["Cookie"]!!.startsWith("session_id="))
        capture(main, "profile/profile")

        tap(main.findViewById(R.id.card_language))
        // Each language row is the parent of its lbl_name label, and finding all five names also
        // checks that every language is listed.
        val rows = listOf("English", "Vietnamese", "Japanese", "Thai", "Lao").map { name ->
            texts().first { it.text.toString() == name && it.id == R.id.lbl_name }.parent as View
        }
        // The row of the language in use is disabled, so it can't be picked again.
        assertFalse(rows[0].isEnabled) // the language in use
        assertTrue(idleUntil { rows[0].rootView.width > 0 })
        capture(rows[0].rootView, "profile/language")
        tap(rows[1])
        assertTrue(idleUntil { texts().any { it.text.toString() == "The app will restart to apply the new language." } })
        tap(text("OK"))
        // Confirming stores vi-VN before the restart begins.
        assertEquals("vi-VN", graph.languageSettingManagerProvider.get().languageCode)
        // followStartedActivity moves to the activity the given one started: first the launcher
        // screen, then the screen it opens next.
        val splash = followStartedActivity(main) // the app restarts from its launcher screen
        assertTrue(main.isFinishing)
        followStartedActivity(splash)
        // After the restart, requests carry the language in the form vi_VN, with an underscore,
        // while the setting holds vi-VN.
        assertTrue(idleUntil { stub.lastLang() == "vi_VN" })
    }

    @Test
    fun changesThePasswordAndLogsOut() {
        tap(text("Change password"))
        // Change password leaves the profile for AuthenticationActivity, with a deep link naming
        // the form.
        val form = shadowOf(main).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, form.component!!.className)
        assertEquals(Uri.parse("acme-app://change_password"), form.data)

        // Keeps the session cookie from before the log out, so it can be replayed afterwards.
        val cookie = graph.authControllerProvider.get().credential.value.value!!
        tap(text("Log out"))
        assertTrue(idleUntil { texts().any { it.text.toString() == "Do you want to log out?" } })
        tap(text("OK"))
        val signIn = followStartedActivity(main)
        // The sign-in screen starts with FLAG_ACTIVITY_CLEAR_TASK, so Back can't return to the
        // signed-in screens.
        assertTrue(signIn is AuthenticationActivity && signIn.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(idleUntil { destination(signIn) == R.id.sign_in_form })
        assertEquals(null, graph.authControllerProvider.get().getAuthentication())
        // Replays the old cookie in a raw POST to the form endpoint; a 401 shows the log out ended
        // the session on the server too, not only in the app.
        val formRequest = URL("${ServerConfig.hostUrl}form").openConnection() as HttpURLConnection
        formRequest.requestMethod = "POST"
        formRequest.doOutput = true
        formRequest.setRequestProperty("Cookie", cookie)
        formRequest.outputStream.use { it.write("""{"params":{"id":2,"model":"res.users"}}""".toByteArray()) }
        assertEquals(401, formRequest.responseCode) // the server closed the session
    }
}
