/*
 * Checks the main screen's shell for a signed-in user: the header, the bottom tabs, the
 * notification action, and the drawer built from the stub's menu tree plus the user's panel.
 * start() signs in and waits for the home feed, so each test begins on home with the drawer
 * closed. The header button opens the drawer on a top-level screen and goes back on a category
 * list opened from the drawer. Drawer rows can navigate within the app, start an outside link,
 * show a toast for a category the app rejects, or open the profile.
 */
package vn.com.solleno.hoya.main

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.findText
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.settle
import vn.com.solleno.hoya.testing.signIn
import vn.com.solleno.hoya.testing.tap
import vn.com.solleno.hoya.ui.main.MainActivity

/** The main shell (header, drawer with the server's menu tree and the user's panel, bottom tabs, actions). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class MainShellTest {
    /**
     * Each test method gets its own stub, which stop() shuts down.
     */
    private val stub = PortalServer.start()
    private lateinit var main: MainActivity
    private lateinit var nav: NavController
    /**
     * Both are getters because main is only set in start(). The drawer is the DrawerLayout that
     * directly holds the menu container.
     */
    private val root get() = main.window.decorView
    private val drawer get() = main.findViewById<View>(R.id.menu_container).parent as DrawerLayout

    @Before
    fun start() {
        signIn(stub)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertTrue(idleUntil { root.findText("New headquarters opens in Da Nang") != null })
    }

    @After
    fun stop() {
        endSession()
        stub.stop()
    }

    private fun tapHeaderButton() {
        // Taps the header button, then settles the decor view so the drawer or navigation change
        // finishes before the next check.
        tap(main.findViewById(R.id.img_navigation))
        root.settle()
    }

    /** Opens the drawer and taps the row named [name] (a top row, a child row or the user's name). */
    private fun tapInDrawer(name: String, open: Boolean = true) {
        // Pass open = false when the drawer is already open, for example after expanding a parent
        // row or after a row that leaves it open.
        if (open) tapHeaderButton()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        val label = main.findViewById<View>(R.id.menu_container).findText(name)!!
        // Some rows handle the tap on the label itself, others on the label's parent, so whichever
        // is clickable receives the tap.
        tap(if (label.isClickable) label else label.parent as View)
        root.settle()
    }

    private fun shown(id: Int) = main.findViewById<View>(id).isShown

    @Test
    fun drawerMenuOpensACategoryAndTheHeaderButtonGoesBack() {
        // On home, the logo, the bottom tabs and the notification action are all showing.
        assertTrue(shown(R.id.img_logo) && shown(R.id.bottom_navigation) && shown(R.id.action_notification))
        tapHeaderButton()
        capture(main, "main/drawer")
        val menu = main.findViewById<View>(R.id.menu_container)
        for (name in listOf("Alice Nguyen", "Home", "News", "Announcements", "Events", "Contact us", "Company website"))
            assertNotNull(name, menu.findText(name))
        // Child rows stay hidden until their parent is expanded.
        assertEquals(null, menu.findText("Workshops"))
        // Tapping a parent row that has children expands it and keeps the drawer open.
        tapInDrawer("Events", open = false)
        capture(main, "main/drawer-expanded")
        tapInDrawer("Workshops", open = false)
        assertEquals(R.id.post_list, nav.currentDestination?.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        // The list opens with the key and title of the Events category and the ids 31 and 30.
        assertEquals(listOf("events", "Events", 31, 30),
            listOf(args.getString("category"), args.getString("activity_dynamic_title"), args.getInt("id"), args.getInt("pId")))
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals("Events", main.findViewById<android.widget.TextView>(R.id.lbl_title).text.toString())
        // The bottom tabs are hidden on a category list opened from the drawer.
        assertFalse(shown(R.id.bottom_navigation))

        // On this list the header button goes back to home instead of opening the drawer.
        tapHeaderButton()
        assertEquals(R.id.fragment_home, nav.currentDestination?.id)
        // The Events tab opens the same category list.
        tap(main.findViewById(R.id.fragment_event))
        root.settle()
        assertEquals("events", nav.currentBackStackEntry!!.arguments!!.getString("category"))
        tapHeaderButton()
        // On the list reached from the tab, the header button opens the drawer instead of going
        // back.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun drawerItemsOpenTheirTargets() {
        tapInDrawer("Contact us")
        assertEquals(R.id.contact_us, nav.currentDestination?.id)
        tapHeaderButton()
        // Switching to the News tab means the drawer's Home row is tested from a different
        // destination.
        tap(main.findViewById(R.id.fragment_news))
        tapInDrawer("Home")
        assertEquals(R.id.fragment_home, nav.currentDestination?.id)
        tapInDrawer("Company website")
        // The website row leaves the app with a VIEW intent for the URL the stub supplies.
        val outside = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.example.com/", outside.action to outside.dataString)
        // The drawer is still open after the outside link. This row's category is one the app
        // rejects, so it shows a toast and closes the drawer.
        tapInDrawer("Staff handbook", open = false)
        assertEquals(main.getString(R.string.msg_slide_menu_category_invalid), ShadowToast.getTextOfLatestToast())
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        tapInDrawer("Alice Nguyen")
        assertEquals(R.id.profile, nav.currentDestination?.id)
        // The profile opened from the user's row carries a feature_overlay argument.
        assertTrue(nav.currentBackStackEntry!!.arguments!!.containsKey("feature_overlay"))
        capture(main, "main/profile-overlay")
        tapHeaderButton()
        // The notification action opens the notification destination.
        tap(main.findViewById(R.id.action_notification))
        root.settle()
        assertEquals(R.id.notification, nav.currentDestination?.id)
    }
}
