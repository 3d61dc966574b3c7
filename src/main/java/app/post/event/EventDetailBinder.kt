/*
 * Fills the event detail section with the event's date, time and location text, and wires its
 * calendar and directions labels to their click handlers.
 */
package app.post.event

import app.binding6.ItemToggleBinding
import app.binding5.ViewCompatBindings.bindVisibility
import app.datastore.setOnSafeClick
import vn.com.solleno.base.model.post.DetailEvent
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.post.detail.event.DetailEventFragment

/**
 * The root is shown only for a non-null event. A null event returns right after hiding it, leaving
 * the earlier texts and listeners in place. Start and end times are passed into format strings.
 * The calendar label adds the event to the calendar, and the direction label opens its map link.
 */
class EventDetailBinder(
    private val binding: ItemToggleBinding,
    private val fragment: DetailEventFragment
) { suspend operator fun invoke(event: DetailEvent?) { bindVisibility(binding.root, event != null); if (event == null) return; binding.durationSection.also { section -> section.lblStartDate.text = event.startDateText; section.lblStartTime.text = fragment.getString(R.string.format_start_time, event.startTime); section.lblEndDate.text = event.endDateText; section.lblEndTime.text = fragment.getString(R.string.format_end_time, event.endTime); section.lblTimezone.text = event.timeZone; section.lblCalendar.setOnSafeClick(AddToCalendarClickHandler(event, fragment)) }; binding.locationSection.also { location -> location.lblLocation.text = event.location?.value; location.lblAddress.text = event.eventAddress; location.lblDirection.setOnSafeClick(OpenMapClickHandler(event, fragment)) } } }
