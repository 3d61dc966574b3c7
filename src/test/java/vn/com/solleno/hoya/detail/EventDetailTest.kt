/*
 * Opens event 201's detail directly and walks through its features against the stub. It checks the
 * title, body page and seeded comment; the date, time and place under expandable headers; the
 * calendar and map intents; registering and then declining; taking back a like; and posting,
 * cancelling an edit of, and deleting an own comment. Intents are checked by registering fake
 * resolving activities and reading what the activity started. Participation is checked in the
 * stub's state as well as on screen. The expected start is computed from today's date in the
 * event's zone: five days ahead at 09:00.
 */
package vn.com.solleno.hoya.detail

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.provider.CalendarContract
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import app.di2.MainNavDirections
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.testing.PortalServer
import vn.com.solleno.hoya.testing.capture
import vn.com.solleno.hoya.testing.endSession
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.signIn
import vn.com.solleno.hoya.testing.tap

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class EventDetailTest {
    /**
     * Each test method gets a new stub, which stop() shuts down after ending the session.
     */
    private val stub = PortalServer.start()

    @After
    fun stop() {
        endSession()
        stub.stop()
    }

    @Test
    fun registerPlanLikeAndCommentOnAnEvent() {
        signIn(stub)
        val main = openDetail(MainNavDirections.actionToEventDetail(201))
        val screen = screen(main)
        // Waiting for the seeded comment also means the detail's data has loaded.
        assertTrue(idleUntil { rows(main) == listOf("Please bring your own helmet.") })
        assertEquals("Safety training workshop", screen.requireViewById<TextView>(R.id.lbl_title).text)
        // The body is loaded from the stub's content URL, built from the event model and id.
        assertEquals("http://127.0.0.1:${stub.port()}/content/event.event/201",
            shadowOf(screen.requireViewById<WebView>(R.id.webview)).lastLoadedUrl)
        // A calendar and a map app the intents can go to.
        val calendarApp = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
        val mapApp = Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/?q=45+Tran+Phu+Da+Nang"))
        for (intent in listOf(calendarApp, mapApp)) shadowOf(main.packageManager).addResolveInfoForIntent(intent,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "apps"; name = "apps.Main" } })
        // The schedule labels are checked in this zone. For example, if today in this zone is a
        // Monday, begin is the Saturday at 09:00.
        val zone = ZoneId.of("Asia/Ho_Chi_Minh")
        val begin = LocalDate.now(zone).plusDays(5).atTime(LocalTime.of(9, 0)).atZone(zone)

        // Duration and location open from their headers; add to calendar and open map hand intents on.
        tap(screen.requireViewById(R.id.img_view_duration))
        tap(screen.requireViewById(R.id.img_view_location))
        assertTrue(idleUntil { screen.requireViewById<TextView>(R.id.lbl_start_time).isShown })
        // The date is formatted with the JVM's default locale, the same formatting the expected
        // string gets here.
        assertEquals(begin.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy")),
            screen.requireViewById<TextView>(R.id.lbl_start_date).text)
        assertEquals("From 09:00 AM", screen.requireViewById<TextView>(R.id.lbl_start_time).text)
        assertEquals("To 12:00 PM", screen.requireViewById<TextView>(R.id.lbl_end_time).text)
        assertEquals("Training Centre, Room 2", screen.requireViewById<TextView>(R.id.lbl_location).text)
        assertEquals("45 Tran Phu, Hai Chau, Da Nang", screen.requireViewById<TextView>(R.id.lbl_address).text)
        tap(screen.requireViewById(R.id.lbl_calendar))
        // nextStartedActivity returns the latest started intent and removes it, so each tap's
        // intent is read exactly once.
        val calendar = shadowOf(main).nextStartedActivity
        assertTrue(calendar.filterEquals(calendarApp))
        assertEquals("Safety training workshop", calendar.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("Training Centre, Room 2", calendar.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        // Begin and end are compared as epoch milliseconds. The end is three hours after begin,
        // which is 12:00 PM and matches the "To" label.
        assertEquals(begin.toInstant().toEpochMilli(), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(begin.plusHours(3).toInstant().toEpochMilli(), calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        tap(screen.requireViewById(R.id.lbl_direction))
        val map = shadowOf(main).nextStartedActivity
        assertTrue(map.filterEquals(mapApp))

        // Register, then decline; the server's answer marks the option.
        val accept = screen.requireViewById<RadioButton>(R.id.btn_accept)
        val decline = screen.requireViewById<RadioButton>(R.id.btn_decline)
        accept.performClick()
        // The accept must reach the stub before decline is clicked, so the two requests cannot
        // cross.
        assertTrue(idleUntil { stub.participation(201, "alice@example.com") == "accepted" })
        decline.performClick()
        // The radio buttons follow the server's answer, so the wait covers the stub's state and
        // both buttons together.
        assertTrue(idleUntil { stub.participation(201, "alice@example.com") == "decline" && decline.isChecked && !accept.isChecked })
        // The condition never holds, so this idles for one second before the capture.
        idleUntil(Duration.ofSeconds(1)) { false }
        capture(main, "detail/event-top")

        // Alice liked it already: a tap takes the like back.
        val like = screen.requireViewById<TextView>(R.id.sw_like_count)
        // The seed marks the event as already liked by the signed-in user.
        assertTrue(like.isSelected)
        tap(like)
        assertTrue(idleUntil { like.text == "0" && !like.isSelected })

        screen.requireViewById<EditText>(R.id.edt_comment).setText("See you there.")
        tap(screen.requireViewById(R.id.imt_post_comment))
        // The new comment is appended after the seeded one, and the count becomes 2.
        assertTrue(idleUntil { rows(main) == listOf("Please bring your own helmet.", "See you there.") })
        assertEquals("2", screen.requireViewById<TextView>(R.id.label_comment_count).text)
        // The options of an own comment: edit opens the editor (cancelled here), delete removes it.
        tap(row(main, "See you there.")!!.requireViewById(R.id.img_options))
        tap(dialogButton("Edit comment"))
        // Edit mode swaps the row's label for an editor with a cancel button. The row is still
        // found because rows reads the editor's text.
        assertTrue(idleUntil { row(main, "See you there.")?.findViewById<View>(R.id.btn_cancel) != null })
        tap(row(main, "See you there.")!!.requireViewById(R.id.btn_cancel))
        // After cancelling, the row is back in read mode with its options button showing.
        assertTrue(idleUntil { row(main, "See you there.")?.findViewById<View>(R.id.img_options)?.isShown == true })
        scrollToComments(main)
        capture(main, "detail/event")
        // Choosing "Edit comment" closed the first dialog, so the options are opened again to
        // delete.
        tap(row(main, "See you there.")!!.requireViewById(R.id.img_options))
        tap(dialogButton("Delete"))
        assertTrue(idleUntil { rows(main) == listOf("Please bring your own helmet.") })
        // Deleting brings the count back from 2 to 1.
        assertEquals("1", screen.requireViewById<TextView>(R.id.label_comment_count).text)
    }
}
