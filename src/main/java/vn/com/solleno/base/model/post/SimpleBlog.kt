/*
 * Holds a blog post or event summary read from JSON by Gson, one field per key. The view, like and
 * comment counts are mutable so they can be updated after parsing. Whichever teaser is shown comes
 * from the lazy teaser property, which either wraps the server teaser or builds a text from the
 * event fields.
 */
package vn.com.solleno.base.model.post

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.util.date.DateFormatter
import com.google.common.base.Joiner
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import json.model.JsonArrayKeyValue
import json.model.JsonTimeStamp
import ui.model.TextSource
import vn.com.solleno.hoya.R

data class SimpleBlog(
    @Expose @SerializedName("id") val id: Int = 0,
    @Expose @SerializedName("name") val name: String = "",
    @Expose @SerializedName("teaser") val teaserBlog: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("cover_url") val coverUrl: String? = null,
    @Expose @SerializedName("visits") var viewCount: Int = 0,
    @Expose @SerializedName("likes") var likeCount: Int = 0,
    @Expose @SerializedName("website_message_count") var commentCount: Int = 0,
    // For event
    @Expose @SerializedName("country_id") val eventCountry: JsonArrayKeyValue? = null,
    @Expose @SerializedName("date_begin") val eventDate: JsonTimeStamp? = null,
    @Expose @SerializedName("model") val model: String? = null,
    val type: Int = BLOG_POST,
) {
    // Without a teaser text, the event date and country are joined instead
    val teaser by lazy {
        // Built once per instance, on first read; any non-null teaser, even an empty one, wins
        // over the event fallback.
        teaserBlog?.let { TextSource.plain(it) } ?: object : TextSource() {
            // Reads its resources through stringResource. useForNull("") turns a missing date or
            // country into an empty part, so a country of "X" with no date yields the joiner
            // followed by "X".
            @Composable
            override fun get(): String = Joiner.on(stringResource(id = R.string.symbol_joiner))
                .useForNull("")
                .join(
                    eventDate?.run {
                        // Formats the timestamp's millis with the date pattern resource.
                        DateFormatter.formatMillis(
                            timeInMillis, stringResource(id = R.string.pattern_date)
                        )
                    },
                    eventCountry?.value
                )

            // Does the same for code outside Compose, using Context resources and elvis defaults
            // instead of useForNull, which gives the same output.
            override fun getBy(context: Context): String =
                Joiner.on(context.getString(R.string.symbol_joiner)).join(
                    eventDate?.run {
                        DateFormatter.formatMillis(
                            timeInMillis, context.getString(R.string.pattern_date)
                        )
                    } ?: "",
                    eventCountry?.value ?: ""
                )
        }
    }

    /**
     * Values for type, which has no Gson annotations and defaults to BLOG_POST.
     */
    companion object {
        const val BLOG_POST = 0
        const val BLOG_BANNER = 1
    }
}
