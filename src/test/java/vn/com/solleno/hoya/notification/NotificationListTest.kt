/*
 * Opens the notification list from the main screen's action and checks paging, pull-to-refresh,
 * the empty state and what a tap on a row does. Each test builds its own stub: with the default
 * seed, with the notifications removed, or with an extra notification of another model.
 * openNotifications signs in, starts MainActivity, clicks the action, waits for
 * NotificationFragment and finds its RecyclerView by walking the view tree. Real draw traversals
 * are switched on before each test and off after, so the refresh spinner's animation runs and the
 * pull can complete.
 */
package vn.com.solleno.hoya.notification

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowView
import portalstub.PortalStub
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.signIn
import vn.com.solleno.hoya.testing.viewTree
import vn.com.solleno.hoya.ui.main.MainActivity
import vn.com.solleno.hoya.ui.notification.NotificationFragment

/**
 * The main screen's notification action opens the notification list (notification/list on the stub), which
 * pages on scrolling, reloads on a pull, shows its empty state, and opens a notification's target on a tap.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class NotificationListTest {
    /**
     * lateinit because each test picks its own seed; stop() expects a test to have set it.
     */
    private lateinit var stub: PortalStub
    private lateinit var main: MainActivity

    /** The window draws its frames as a screen would, so that view animations (the pull-to-refresh spinner's) run. */
    @Before
    fun drawFrames() = ShadowView.setUseRealDrawTraversals(true)

    @After
    fun stop() {
        // Restores the default so later tests in the same process draw as usual.
        ShadowView.setUseRealDrawTraversals(false)
        endSession()
        stub.stop()
    }

    @Test
    fun notificationActionOpensThePagedListWhoseTapOpensTheTarget() {
        stub = PortalServer.start()
        val list = openNotifications()
        // The first page holds 20 notifications.
        assertTrue(idleUntil { list.adapter?.itemCount == 20 })
        capture(main, "notification/list")
        // The empty-state text must be absent while rows are showing.
        assertFalse("no empty state over the rows", viewTree(main.window.decorView).contains(main.getString(R.string.msg_empty_data)))

        // A very large scroll reaches the end of the list and triggers the next page, for 25 in
        // all.
        list.scrollBy(0, 100_000)
        assertTrue("second page", idleUntil { list.adapter?.itemCount == 25 })

        list.scrollToPosition(0)
        // A pull only refreshes a list that is at its top, so the test waits until it can no
        // longer scroll up.
        assertTrue(idleUntil { !list.canScrollVertically(-1) })
        pullDown(list.parent as SwipeRefreshLayout)
        // The refresh replaces what was loaded with the first page again, dropping from 25 to 20.
        assertTrue("reloaded from the first page", idleUntil { list.adapter?.itemCount == 20 })

        // The newest: "Event reminder", an event.event notification for event 201.
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        // The row's item view is clicked directly instead of through touch events.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val navController = navHost().navController
        assertTrue(idleUntil { navController.currentDestination?.id == R.id.event_detail })
        assertEquals(201, navController.currentBackStackEntry!!.arguments!!.getInt("event_id"))
    }

    @Test
    fun withoutNotificationsTheListShowsItsEmptyState() {
        // With the notifications entry removed from the seed, the list receives no rows.
        startStub { it.remove("notifications") }
        openNotifications()
        assertTrue(idleUntil { viewTree(main.window.decorView).contains(main.getString(R.string.msg_empty_data)) })
        capture(main, "notification/empty")
    }

    @Test
    fun aTapOnANotificationOfAnotherKindIsIgnored() {
        startStub {
            // The added notification is for hr.leave and shows first in the list, as the row check
            // below requires.
            it.getAsJsonArray("notifications").add(JsonParser.parseString(
                """{"title": "Leave approved", "body": "Your leave request was approved", "res_model": "hr.leave", "res_id": 7, "hours": 0}"""))
        }
        val list = openNotifications()
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(viewTree(row).contains("Leave approved"))
        row.performClick()
        // The condition never holds, so this idles for 500 ms, giving any navigation time to
        // happen.
        idleUntil(Duration.ofMillis(500)) { false }
        // The screen is still NotificationFragment, so the tap did nothing.
        assertTrue(navHost().childFragmentManager.primaryNavigationFragment is NotificationFragment)
    }

    /** Starts the stub on its seed as changed by [edit]. */
    private fun startStub(edit: (JsonObject) -> Unit) {
        // The edit is applied to the parsed default seed before it is written to a temp file for
        // the stub.
        val seed = JsonParser.parseString(Files.readString(Path.of(PortalStub.DEFAULT_SEED))).asJsonObject.also(edit)
        // The stub starts on PortalServer.port, like the default one.
        stub = PortalStub.start(PortalServer.port, Files.createTempFile("seed", ".json").also { Files.writeString(it, seed.toString()) })
    }

    /** Signs in, starts the main screen and taps its notification action; returns the list shown. */
    private fun openNotifications(): RecyclerView {
        signIn(stub)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(idleUntil { main.findViewById<View>(R.id.action_notification) != null })
        main.findViewById<View>(R.id.action_notification).performClick()
        assertTrue(idleUntil { navHost().childFragmentManager.primaryNavigationFragment is NotificationFragment })
        // find searches depth first and returns the fragment's first RecyclerView.
        return find(navHost().childFragmentManager.primaryNavigationFragment!!.requireView(), RecyclerView::class.java)!!
    }

    private fun navHost() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** A finger pulling the list down by 300 dp, as a swipe-to-refresh. */
    private fun pullDown(view: View) {
        // All four events share this down time and are spaced 50 ms apart.
        val t = SystemClock.uptimeMillis()
        // Converts 300 dp to pixels; with the mdpi qualifier the density is 1, so the pull is 300
        // px.
        val pull = 300 * view.resources.displayMetrics.density
        // A down, a small 20 px move to start the drag, the full pull, then an up at the same
        // point.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 20f, MotionEvent.ACTION_MOVE to pull,
            MotionEvent.ACTION_UP to pull).forEachIndexed { i, (action, dy) ->
            val event = MotionEvent.obtain(t, t + i * 50L, action, view.width / 2f, 50f + dy, 0)
            view.dispatchTouchEvent(event)
            // Each event is recycled once it has been dispatched.
            event.recycle()
        }
    }

    /**
     * Depth-first search that returns the first view of the type, the starting view included, or
     * null when none matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
