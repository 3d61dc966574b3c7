/*
 * Click handler that only reads presenter.events and ignores the result.
 */
package app.post.event

import android.view.View
import app.postdetail.PostDetailContract

class EventBackClickHandler(
    private val presenter: PostDetailContract
) : (View) -> Unit { override fun invoke(view: View) { presenter.events } }
