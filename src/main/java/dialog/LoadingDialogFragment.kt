/*
 * Shows a non-cancelable, full-screen loading overlay whose progress view can be repositioned
 * through gravity.
 */
package dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import vn.com.solleno.hoya.R

class LoadingDialogFragment : DialogFragment() {
    /**
     * Read only in onCreateView, so it must be set before the view is created; it is not stored in
     * arguments.
     */
    var gravity = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_Hoya_Dialog
        )
        // Back presses cannot dismiss the overlay, so it closes only when code dismisses it.
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_loading, container, false)
        // The cast requires the progress view's parent to be a FrameLayout.
        if (gravity != Gravity.CENTER) {
            view.findViewById<View>(R.id.progress).layoutParams.apply {
                (this as FrameLayout.LayoutParams).gravity = this@LoadingDialogFragment.gravity
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Fills the screen with a transparent background, so the overlay covers everything
            // beneath it.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
