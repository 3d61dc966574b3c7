package app.binding

import android.view.View
import app.binding5.ViewCompatBindings

/** Shows the view when [visible], else takes it out of the layout (GONE), as the viewCompatVisibility adapter does. */
fun View.bind(visible: Boolean) = ViewCompatBindings.bindVisibility(this, visible)
