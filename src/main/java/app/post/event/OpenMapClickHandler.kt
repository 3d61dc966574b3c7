/*
 * Click handler that opens the event's map URL with an ACTION_VIEW intent.
 */
package app.post.event

import android.content.Intent
import android.net.Uri
import android.view.View
import feature.navigation.IntentDirection
import feature.navigation.navigate
import vn.com.solleno.base.model.post.DetailEvent
import vn.com.solleno.hoya.ui.post.detail.event.DetailEventFragment

/**
 * When googleMapUrl is null, the click does nothing.
 */
class OpenMapClickHandler(
    private val event: DetailEvent,
    private val fragment: DetailEventFragment
) : (View) -> Unit { override fun invoke(view: View) { event.googleMapUrl?.let { url -> val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)); navigate(fragment, IntentDirection(intent)) } } }
