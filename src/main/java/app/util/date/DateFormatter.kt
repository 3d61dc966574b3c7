package app.util.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Helper for formatting dates using a [SimpleDateFormat].
 */
object DateFormatter {
  val UTC = TimeZone.getTimeZone("UTC")

  /**
   * @return an empty string for values `<= 0`.
   * For a custom time zone, pass its ID as [timeZoneId].
   */
  @JvmStatic
  fun formatMillis(millis: Long, pattern: String, locale: Locale = Locale.getDefault(), timeZoneId: String? = null) = if (millis <= 0) ""
  else createFormat(pattern, locale, timeZoneId).format(Date(millis))

  /**
   * Each call builds a new formatter, so callers never share one instance.
   */
  fun createFormat(pattern: String, locale: Locale, timeZoneId: String?): SimpleDateFormat {
    val sdf = SimpleDateFormat(pattern, locale)
    // A null or empty ID keeps the formatter's default time zone.
    if (timeZoneId.isNullOrEmpty()) return sdf

    // An unknown ID gives GMT, as TimeZone.getTimeZone does.
    sdf.timeZone = TimeZone.getTimeZone(timeZoneId)
    return sdf
  }
}
