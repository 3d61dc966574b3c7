/*
 * NavArgs holder rebuilt from the destination's Bundle. blog_id is checked for presence, because
 * getInt would otherwise return 0 silently. feature_overlay falls back to true through
 * getBoolean's default.
 */
package vn.com.solleno.hoya.ui.post.detail.news.contract

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the news detail destination (action to_news_details): the news id (blog_id,
 * required) and feature_overlay (true unless given).
 */
data class NewsArgumentsProvider(
    val newsId: Int,
    val featureOverlay: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsArgumentsProvider {
            bundle.classLoader = NewsArgumentsProvider::class.java.classLoader
            require(bundle.containsKey("blog_id")) {
                "Required argument \"blog_id\" is missing and does not have an android:defaultValue"
            }
            // For example, a bundle holding only blog_id = 5 gives NewsArgumentsProvider(5, true).
            return NewsArgumentsProvider(
                bundle.getInt("blog_id"),
                bundle.getBoolean("feature_overlay", true)
            )
        }
    }
}
