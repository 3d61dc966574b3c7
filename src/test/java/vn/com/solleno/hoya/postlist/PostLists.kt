/*
 * Shared helpers for the post-list tests. Every lookup goes through pagedList, the RecyclerView
 * directly inside a SwipeRefreshLayout, and rows, scrollUntil and filter build on it and on the
 * testing package's idle waits.
 */
package vn.com.solleno.hoya.postlist

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.time.Duration
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.testing.idleUntil
import vn.com.solleno.hoya.testing.shownText
import vn.com.solleno.hoya.testing.tap
import vn.com.solleno.hoya.testing.views

/** The paged list of the shown post-list screen (the RecyclerView in its SwipeRefreshLayout). */
internal fun pagedList(activity: Activity): RecyclerView = views<RecyclerView>(activity).first { it.parent is SwipeRefreshLayout }

/** How many posts the shown post list holds. */
internal fun rows(activity: Activity): Int = pagedList(activity).adapter?.itemCount ?: -1

/** Scrolls the list to its end, as a user does, until it holds [count] posts (the later pages loaded). */
internal fun scrollUntil(activity: Activity, count: Int): Boolean = (1..10).any {
    // Each of up to ten rounds scrolls 10,000 px down, far past the end, then waits up to two
    // seconds for the count. any returns true on the first round that matches and false after ten
    // misses.
    pagedList(activity).scrollBy(0, 10_000)
    // rows gives -1 while the list has no adapter, so no expected count, not even 0, matches then.
    idleUntil(Duration.ofSeconds(2)) { rows(activity) == count }
}

/** Taps the header's filter icon [icon] (a content description; null: the options already shown), then the option [option]. */
internal fun filter(activity: Activity, icon: Int?, option: String) {
    // With a null icon no icon is tapped; the options from the previous choice are still open.
    if (icon != null) tap(views<View>(activity).first { it.contentDescription == activity.getString(icon) })
    // Waits for the option to show, and fails naming it rather than with a null dereference.
    check(idleUntil { shownText(activity, option) != null }) { "no filter option $option" }
    tap(shownText(activity, option)!!)
}

/**
 * String resources of the two filter icons' content descriptions, passed to filter and used to
 * find the icons.
 */
internal const val BY_TAG = R.string.action_filter_by_tag
internal const val BY_CATEGORY = R.string.action_filter_by_category
