/*
 * Drives the main screen's News and Events tabs against a PortalServer stub under Robolectric.
 * Each tab's paged list loads a first page, loads later pages on scrolling and reloads on a pull.
 * It narrows through the header's filter options and opens a post's detail on a tap. The helpers
 * in PostLists find the list, count its rows, scroll it and pick filter options, while pull feeds
 * a synthetic drag to the SwipeRefreshLayout. The stub starts with each test instance and is
 * stopped in stop, after the session ends.
 */
package vn.com.solleno.hoya.postlist

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
import vn.com.solleno.hoya.testing.signIn
import vn.com.solleno.hoya.testing.tap
import vn.com.solleno.hoya.testing.views
import vn.com.solleno.hoya.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class PostListByCategoryTest {
    private val stub = PortalServer.start()

    @After
    fun stop() {
        // Ends the signed-in session first, then stops the stub; each test signs in afresh.
        endSession()
        stub.stop()
    }

    @Test
    fun newsAndEventsTabsListPagedFilteredPostsAndOpenOne() {
        signIn(stub)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home feed's headline shows once the main screen has loaded its first data, so the
        // tab tap lands on a ready screen.
        assertTrue(idleUntil { shownText(main, "New headquarters opens in Da Nang") != null })
        tap(main.findViewById<View>(R.id.fragment_news)!!)
        // The News tab starts with 20 rows; scrolling then raises the count to 26 as the later
        // posts load.
        assertTrue(idleUntil { rows(main) == 20 })
        capture(main, "postlist/news")
        assertTrue(scrollUntil(main, 26))
        // Scrolls back to the top, because pull refuses to start while the list can still scroll
        // up.
        pagedList(main).scrollBy(0, -100_000)
        pull(views<SwipeRefreshLayout>(main).single())
        // A refresh reloads from the first page, so the count drops back from 26 to 20.
        assertTrue(idleUntil { rows(main) == 20 })

        filter(main, BY_CATEGORY, "Industry news")
        assertTrue(idleUntil { rows(main) == 2 && shownText(main, "Recycling programme reaches 80 percent") != null })
        capture(main, "postlist/news-filtered")
        // A null icon skips the icon tap: the options are still shown from the previous choice, so
        // Press releases is tapped directly.
        filter(main, null, "Press releases")
        assertTrue(idleUntil { rows(main) == 0 && shownText(main, "No data.") != null })
        capture(main, "postlist/news-empty")

        tap(main.findViewById<View>(R.id.fragment_event)!!)
        assertTrue(idleUntil { rows(main) == 5 && shownText(main, "Year-end party") != null })
        capture(main, "postlist/events")
        // The first row of the events list opens its detail, and the event_id nav argument must
        // carry that post's id, 204.
        tap(pagedList(main).getChildAt(0))
        assertTrue(idleUntil { destination(main) == R.id.event_detail })
        assertEquals(204, (main as BaseActivity<*>).navController()!!.currentBackStackEntry!!.arguments!!.getInt("event_id"))
    }

    /** A user's pull down on the list. Robolectric draws no frames, so the spinner's settle animation, which hands the
     * pull to the refresh listener when it ends, never ends: the listener is handed the pull here. */
    private fun pull(swipe: SwipeRefreshLayout) {
        // A pull only starts a refresh when the layout is enabled and the list is at its top;
        // otherwise the drag goes to the list and nothing happens.
        check(idleUntil { swipe.isEnabled && !swipe.canChildScrollUp() }) { "the list can't be pulled" }
        val t = SystemClock.uptimeMillis()
        val x = swipe.width / 2f
        // Sends a down at y=10, ten moves of 40 px each over 100 ms up to y=410, then an up: a 400
        // px drag, which check then requires to have started a refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (i in 1..10) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10f + i * 40, 0))
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 410f, 0))
        check(swipe.isRefreshing) { "the pull did not start a refresh" }
        // Reads the private mListener field by reflection; this is where setOnRefreshListener
        // stores the listener that the settle animation would otherwise call.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
