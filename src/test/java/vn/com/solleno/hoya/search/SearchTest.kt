/*
 * Checks the search dialog reached from the main screen's search action. Its back arrow returns to
 * home without finishing the activity, and a typed term lists matches. An emptied term hides the
 * results card, and a tapped result opens its event detail. The second test gives the dialog's
 * view model a repository whose answer for "work" comes late, and checks that this older answer
 * can't replace the newer results. searchDialog finds the dialog among the nav host's child
 * fragments.
 */
package vn.com.solleno.hoya.search

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import repository.EcoApiService
import repository.SearchRepository
import vn.com.solleno.base.model.search.SearchRequest
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.appGraph
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.findText
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.settle
import vn.com.solleno.hoya.testing.signIn
import vn.com.solleno.hoya.testing.tap
import vn.com.solleno.hoya.ui.main.MainActivity
import vn.com.solleno.hoya.ui.search.SearchDialogFragment

/** The main screen's search action opens the search dialog, whose back arrow closes it; a keyword lists results, a tap opens one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class SearchTest {
    private val stub = PortalServer.start()

    @After
    fun stop() {
        endSession()
        stub.stop()
    }

    @Test
    fun keywordListsResultsAndATapOpensOne() {
        signIn(stub)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for a home feed item, so the main screen has loaded before the search action is
        // tapped.
        assertTrue(idleUntil { main.window.decorView.findText("Weekly bulletin no. 1") != null })
        tap(main.findViewById(R.id.action_search))
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = host.navController
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.search })
        // The dialog's views sit in the dialog's own window, not the activity's, so they are
        // reached through that window's decor view.
        tap(searchDialog(host).dialog!!.window!!.decorView.findViewById(R.id.img_back))
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.fragment_home })
        // Back closes only the dialog; the activity stays open.
        assertFalse(main.isFinishing)

        tap(main.findViewById(R.id.action_search))
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.search })
        val dialog = searchDialog(host)
        val page = dialog.dialog!!.window!!.decorView
        val input = page.findViewById<EditText>(R.id.edt_search)

        input.setText("work")
        assertTrue(idleUntil { page.findText("Network maintenance this weekend") != null })
        // Lets the results list finish laying out before the second title is looked up and the
        // page is captured.
        page.settle()
        assertTrue(page.findText("Safety training workshop") != null)
        capture(page, "search/results")

        input.setText("")
        // An empty term hides the results card rather than leaving an empty list on screen.
        assertTrue(idleUntil { !page.findViewById<View>(R.id.card_results).isShown })

        input.setText("work")
        assertTrue(idleUntil { page.findText("Safety training workshop") != null })
        page.settle()
        // The result's title text isn't the clickable view; its parent row is.
        tap(page.findText("Safety training workshop")!!.parent as View)
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.event_detail })
        // The tapped event result opens event_detail with its id, 201.
        assertEquals(201, nav.currentBackStackEntry!!.arguments!!.getInt("event_id"))
    }

    @Test
    fun aLateAnswerForAnEarlierTermLeavesTheNewerResults() {
        signIn(stub)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(idleUntil { main.findViewById<View>(R.id.action_search) != null })
        tap(main.findViewById(R.id.action_search))
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(idleUntil { host.navController.currentDestination?.id == R.id.search })
        val dialog = searchDialog(host)
        // The app's own API; the wrapper below delegates every call except search to it.
        val api = appGraph().repositoryProvider.get()
        // A slow network: the answer for "work" comes two seconds late.
        dialog.viewModel.repository = SearchRepository(object : EcoApiService by api {
            override fun search(request: SearchRequest) =
                api.search(request).run { if (request.term == "work") delay(2, TimeUnit.SECONDS) else this }
        })
        val page = dialog.dialog!!.window!!.decorView
        val input = page.findViewById<EditText>(R.id.edt_search)
        input.setText("work")
        // An 800 ms wait with no condition lets the "work" request go out before the term changes.
        idleUntil(Duration.ofMillis(800)) { false }
        input.setText("safety")
        assertTrue(idleUntil { page.findText("Safety training workshop") != null })
        // Waits past the two-second delay so the late "work" answer arrives; its result must still
        // not appear over the "safety" results.
        idleUntil(Duration.ofSeconds(3)) { false }
        assertNull(page.findText("Network maintenance this weekend"))
    }

    private fun searchDialog(host: NavHostFragment) =
        host.childFragmentManager.fragments.filterIsInstance<SearchDialogFragment>().single()
}
