/*
 * Carries the search dialog's navigation arguments, which fromBundle rebuilds from a Bundle.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the search dialog (action to_search): the search type ("app", "app_news" or
 * "app_event") and the tab domain, sent as the search option; both may be absent.
 */
data class SearchArgs(
    val type: String? = null,
    val option: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchArgs {
            bundle.classLoader = SearchArgs::class.java.classLoader
            // The option is read from the "domain" key; when either key is missing, its field is
            // null.
            return SearchArgs(bundle.getString("type"), bundle.getString("domain"))
        }
    }
}
