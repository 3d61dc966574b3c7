/*
 * Pattern strings for showing event dates and 12-hour times with an AM/PM marker.
 */
package vn.com.solleno.base.model.post

const val FORMAT_EVENT_DATE = "EEEE, MMMM d, yyyy"
const val FORMAT_EVENT_TIME = "hh:mm aa"
