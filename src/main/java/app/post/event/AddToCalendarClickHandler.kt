/*
 * Click handler that opens the system insert-event screen prefilled with the event's name,
 * location and time range.
 */
package app.post.event

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import feature.navigation.IntentDirection
import feature.navigation.navigate
import vn.com.solleno.base.model.post.DetailEvent
import vn.com.solleno.hoya.ui.post.detail.event.DetailEventFragment

/**
 * A missing start or end date falls back to the current time. For example, a null endDate gives an
 * event that ends at the moment of the click. The intent goes through navigate with an
 * IntentDirection.
 */
class AddToCalendarClickHandler(
    private val event: DetailEvent,
    private val fragment: DetailEventFragment
) : (View) -> Unit { override fun invoke(view: View) { val start = event.startDate?.timeInMillis ?: System.currentTimeMillis(); val end = event.endDate?.timeInMillis ?: System.currentTimeMillis(); val intent = Intent(Intent.ACTION_INSERT).apply { data = CalendarContract.Events.CONTENT_URI; putExtra(CalendarContract.Events.TITLE, event.name); putExtra(CalendarContract.Events.EVENT_LOCATION, event.location?.value); putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start); putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end) }; navigate(fragment, IntentDirection(intent)) } }
