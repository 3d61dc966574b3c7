/*
 * Starts the main screen with a signed-in user and checks the home feed the stub supplies. The
 * feed has a banner carousel of three items, a News section and, further down, an Events section.
 * Tapping a news title opens news_details with its blog_id; after going back, tapping a banner
 * card opens event_detail with its event_id. Views are found by their text, and the tap goes to an
 * ancestor reached by climbing the parent chain.
 */
package vn.com.solleno.hoya.home

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.findText
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.settle
import vn.com.solleno.hoya.testing.signIn
import vn.com.solleno.hoya.testing.tap
import vn.com.solleno.hoya.ui.main.MainActivity

/** The home feed shows the server's banners, news and events; a tap opens the item's detail destination. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class HomeFeedTest {
    private val stub = PortalServer.start()

    @After
    fun stop() {
        endSession()
        stub.stop()
    }

    @Test
    fun showsBannersNewsAndEventsAndOpensTheTappedOne() {
        signIn(stub)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        // Waits for a known news title, which shows that the feed has loaded.
        assertTrue(idleUntil { root.findText("New headquarters opens in Da Nang") != null })
        root.settle()
        capture(main, "home/feed")
        val banner = root.findText("Safety training workshop")!!
        // Climbs from the banner's text to the first enclosing RecyclerView, which is the carousel
        // and not the outer feed list.
        val carousel = generateSequence(banner as View) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
        // The seed supplies three banners.
        assertEquals(3, carousel.adapter!!.itemCount)
        assertNotNull(root.findText("News"))
        val list = main.findViewById<RecyclerView>(R.id.rec_item)
        // Scrolls the outer list to its last item so the Events section gets laid out.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        root.settle()
        assertNotNull(root.findText("Events"))
        assertNotNull(root.findText("Cloud technology seminar"))
        capture(main, "home/feed-end")

        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Scrolls back to the top so the news title is attached before the tap.
        list.scrollToPosition(0)
        root.settle()
        // The tap goes to the title's parent rather than to the title itself.
        tap(root.findText("New headquarters opens in Da Nang")!!.parent as View)
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.news_details })
        // The post's id arrives as the blog_id argument of the back-stack entry.
        assertEquals(101, nav.currentBackStackEntry!!.arguments!!.getInt("blog_id"))
        nav.popBackStack()
        root.settle()
        // The home view is new after going back: the banner card is the carousel's child holding the title.
        tap(generateSequence(root.findText("Safety training workshop") as View) { it.parent as? View }
            .first { it.parent is RecyclerView })
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.event_detail })
        // The event's id arrives as the event_id argument.
        assertEquals(201, nav.currentBackStackEntry!!.arguments!!.getInt("event_id"))
    }
}
