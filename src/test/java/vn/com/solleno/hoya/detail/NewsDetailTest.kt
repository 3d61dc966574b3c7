/*
 * Opens news post 101 on a stub seeded with 20 extra older comments. It checks the post, its
 * comment paging, the sizing of the web body, likes, and sending, editing and deleting comments.
 * The list shows 20 rows at first, and "load more" fetches the remaining 3 of the 23 counted in
 * the header; the count then follows each post and deletion. The body's height comes from a
 * JavaScript bridge: after the page finishes, the client loads a javascript: URL that calls the
 * resizer, and the test plays the page's part by calling processHeight itself.
 */
package vn.com.solleno.hoya.detail

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.di2.MainNavDirections
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.testing.appGraph
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.signIn
import vn.com.solleno.hoya.testing.tap
import vn.com.solleno.hoya.ui.post.detail.base.contract.WebViewResizer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class NewsDetailTest {
    /**
     * Adds 20 older comments on blog.post 101 to the seed's own comments; the header shows 23 in
     * total.
     */
    private val stub = stubWithComments("blog.post", 101, 20)

    @After
    fun stop() {
        endSession()
        stub.stop()
    }

    @Test
    fun readLikeAndCommentOnANewsPost() {
        signIn(stub)
        val main = openDetail(MainNavDirections.actionToNewsDetails(101))
        val screen = screen(main)
        val count = screen.requireViewById<TextView>(R.id.label_comment_count)
        // The first page holds 20 rows.
        assertTrue(idleUntil { rows(main).size == 20 })
        assertEquals(listOf("Looking forward to the cafe.", "Where can we park bicycles?"), rows(main).take(2))
        // The options button shows on the first row and is hidden on the second.
        assertTrue(row(main, "Looking forward to the cafe.")!!.requireViewById<View>(R.id.img_options).isShown)
        assertFalse(row(main, "Where can we park bicycles?")!!.requireViewById<View>(R.id.img_options).isShown)
        assertEquals("New headquarters opens in Da Nang", screen.requireViewById<TextView>(R.id.lbl_title).text)
        assertEquals("23", count.text)
        val tags = screen.requireViewById<android.view.ViewGroup>(R.id.layout_tags)
        // Tags are child TextViews of layout_tags; only the first one is checked.
        assertEquals("Culture", (tags.getChildAt(0) as TextView).text)
        // The body: the page at content_url, then its height from the page's script bridge.
        val web = screen.requireViewById<WebView>(R.id.webview)
        val page = "http://127.0.0.1:${stub.port()}/content/blog.post/101"
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        // Robolectric does not run the page, so onPageFinished is called by hand; the client
        // answers by loading the resizer call.
        shadowOf(web).webViewClient.onPageFinished(web, page)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("javascript:window.WebViewResizer.processHeight("))
        (shadowOf(web).getJavascriptInterface("WebViewResizer") as WebViewResizer).processHeight("640", "420")
        // The new layout height is applied asynchronously, so the test waits for it.
        assertTrue(idleUntil { web.layoutParams.height == 420 })

        tap(screen.requireViewById(R.id.label_comment_loadmore))
        // Load more adds the remaining 3 rows, 20 + 3 = 23, and the oldest comment comes last.
        assertTrue(idleUntil { rows(main).size == 23 })
        assertEquals("Older comment 20", rows(main).last())

        val like = screen.requireViewById<TextView>(R.id.sw_like_count)
        tap(like)
        // The first tap raises the count from 2 to 3 and selects the like.
        assertTrue(idleUntil { like.text == "3" && like.isSelected })
        // The server's answer comes back before the next tap (two quick taps' answers may cross, as the app is written).
        assertTrue(idleUntil { appGraph().repositoryProvider.get().getNewsDetail(101).blockingGet().liked })
        tap(like)
        // The second tap takes the like back, from 3 to 2.
        assertTrue(idleUntil { like.text == "2" && !like.isSelected })

        // No empty comment is sent: the send button waits for text, and blank text is dropped.
        val box = screen.requireViewById<EditText>(R.id.edt_comment)
        val send = screen.requireViewById<View>(R.id.imt_post_comment)
        // The button is disabled while the box is empty.
        assertFalse(send.isEnabled)
        // Three spaces enable the button, but the tap sends nothing.
        box.setText("   ")
        tap(send)
        // Idles for one second so any request would have finished; the rows and the count stay at
        // 23.
        idleUntil(Duration.ofSeconds(1)) { false }
        assertEquals(23, rows(main).size)
        assertEquals("23", count.text)
        box.setText("Is there a bike rack?")
        tap(send)
        // The new comment is appended at the end, the count reaches 24, and the box is cleared.
        assertTrue(idleUntil { rows(main).lastOrNull() == "Is there a bike rack?" })
        assertEquals("24", count.text)
        assertEquals("", box.text.toString())
        scrollToComments(main)
        capture(main, "detail/news")

        // Own unpublished comments have options: edit in place (the row shows the server's copy), then delete.
        tap(row(main, "Is there a bike rack?")!!.requireViewById(R.id.img_options))
        // Captures the dialog's root view, which is the options dialog on its own.
        capture(dialogButton("Edit comment").rootView, "detail/comment-options")
        tap(dialogButton("Edit comment"))
        assertTrue(idleUntil { row(main, "Is there a bike rack?")?.findViewById<View>(R.id.btn_update) != null })
        row(main, "Is there a bike rack?")!!.requireViewById<EditText>(R.id.edt_comment).setText("Where is the bike rack?")
        // The row is now found by its new text, because rows reads the editor's content.
        tap(row(main, "Where is the bike rack?")!!.requireViewById(R.id.btn_update))
        // After the update the row is back in read mode, showing the edited text as returned by
        // the server.
        assertTrue(idleUntil { row(main, "Where is the bike rack?")?.findViewById<View>(R.id.img_options)?.isShown == true })
        assertEquals(24, rows(main).size)
        tap(row(main, "Where is the bike rack?")!!.requireViewById(R.id.img_options))
        tap(dialogButton("Delete"))
        // Deleting brings the row count and the header back to 23, and the edited text is gone.
        assertTrue(idleUntil { rows(main).size == 23 })
        assertFalse("Where is the bike rack?" in rows(main))
        assertEquals("23", count.text)
    }
}
