/*
 * Opens a post list from the navigation drawer's menu rather than from a tab. openMenu signs in,
 * starts the main screen and opens the drawer, then taps a parent entry and its child, each found
 * by menuRow. The first test checks paging, the tag and category filters, which filter icon is
 * selected and the detail a row opens. The second checks that a tap on the shown menu's own banner
 * does not navigate away. Both use the PostLists helpers and a stub server started per test
 * instance.
 */
package vn.com.solleno.hoya.postlist

import android.app.Activity
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ui.base.BaseActivity
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.destination
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.shownText
import vn.com.solleno.hoya.testing.settle
import vn.com.solleno.hoya.testing.signIn
import vn.com.solleno.hoya.testing.tap
import vn.com.solleno.hoya.testing.views
import vn.com.solleno.hoya.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class PostListByMenuIdTest {
    private val stub = PortalServer.start()

    @After
    fun stop() {
        endSession()
        stub.stop()
    }

    @Test
    fun drawerMenuItemListsItsPagedFilteredPostsAndOpensOne() {
        val main = openMenu("News", "Company news")
        assertTrue(idleUntil { destination(main) == R.id.post_list && rows(main) == 20 })
        capture(main, "postlist/menu")
        val args = (main as BaseActivity<*>).navController()!!.currentBackStackEntry!!.arguments!!
        // The list destination receives the tapped item's id and its parent's id, 11 and 10, as
        // nav arguments.
        assertEquals(listOf(11, 10), listOf(args.getInt("id"), args.getInt("pId")))
        // Scrolling brings the count to 24, the first 20 plus the later posts.
        assertTrue(scrollUntil(main, 24))

        filter(main, BY_TAG, "Culture")
        assertTrue(idleUntil { rows(main) == 1 && shownText(main, "New headquarters opens in Da Nang") != null })
        // Finds a filter icon by its content description, the same lookup filter uses.
        val icon = { description: Int -> views<View>(main).first { it.contentDescription == main.getString(description) } }
        // Only the icon of the active filter is selected: after a tag choice the tag icon is on
        // and the category icon is off.
        assertTrue(icon(BY_TAG).isSelected && !icon(BY_CATEGORY).isSelected)
        capture(main, "postlist/menu-filtered")
        // Choosing All drops the tag filter and restores the full first page of 20.
        filter(main, null, "All")
        assertTrue(idleUntil { rows(main) == 20 })
        filter(main, null, "Culture")
        assertTrue(idleUntil { rows(main) == 1 })
        // A tap on the selected tag icon while a tag is chosen also clears the filter, which
        // brings back 20 rows.
        tap(views<View>(main).first { it.contentDescription == main.getString(BY_TAG) })
        assertTrue(idleUntil { rows(main) == 20 })
        // Press releases, picked by category, holds no posts here, so the list shows its empty
        // message.
        filter(main, BY_CATEGORY, "Press releases")
        assertTrue(idleUntil { rows(main) == 0 && shownText(main, "No data.") != null })
        capture(main, "postlist/menu-empty")

        filter(main, null, "Company news")
        assertTrue(idleUntil { rows(main) == 20 })
        // A row of a menu list opens news_details with a blog_id, not event_detail.
        tap(pagedList(main).getChildAt(0))
        assertTrue(idleUntil { destination(main) == R.id.news_details })
        assertEquals(101, main.navController()!!.currentBackStackEntry!!.arguments!!.getInt("blog_id"))
    }

    @Test
    fun aTapOnTheMenusOwnBannerStaysOnTheList() {
        val main = openMenu("Announcements", "Human resources")
        val banner = main.findViewById<View>(R.id.layout_headlines)
        assertTrue(idleUntil { destination(main) == R.id.post_list && banner.isShown && shownText(main, "Announcements") != null })
        tap(banner)
        // Waits half a second on a condition that never holds, so any navigation the tap would
        // start has time to run before the destination is read.
        idleUntil(Duration.ofMillis(500)) { false }
        assertEquals(R.id.post_list, destination(main))
    }

    /** Signs in, starts the main screen and opens the drawer's menu [parent], then its item [item]. */
    private fun openMenu(parent: String, item: String): Activity {
        signIn(stub)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(idleUntil { shownText(main, "New headquarters opens in Da Nang") != null })
        tap(main.findViewById<View>(R.id.img_navigation)!!)
        // Settles the view tree after each tap, so the next row lookup sees the drawer's new
        // state.
        main.window.decorView.settle()
        tap(menuRow(main, parent))
        main.window.decorView.settle()
        tap(menuRow(main, item))
        main.window.decorView.settle()
        return main
    }

    /** The drawer's row that shows [text] (once the menu has come from the server). */
    private fun menuRow(main: Activity, text: String): View {
        // A view counts as in the drawer when it or any ancestor is the rec_menu_item list, so the
        // same text elsewhere on screen, such as a list title, can't match.
        fun inDrawer(v: View): Boolean = v.id == R.id.rec_menu_item || (v.parent as? View)?.let(::inDrawer) == true
        check(idleUntil { views<TextView>(main).any { it.text.toString() == text && inDrawer(it) } }) { "no menu item $text" }
        var row: View = views<TextView>(main).first { it.text.toString() == text && inDrawer(it) }
        // The label itself may take no clicks, so this climbs its parents to the first one with a
        // click listener, the row a user taps.
        while (!row.hasOnClickListeners()) row = row.parent as View
        return row
    }
}
