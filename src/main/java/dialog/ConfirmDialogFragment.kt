/*
 * Shows a confirmation dialog built from a ConfirmRequest and picks a one-, two- or three-button
 * layout based on which options the request sets. The request comes from the field or, after the
 * fragment is recreated, from the arguments bundle. onCreate resolves it before onCreateDialog,
 * onCreateView and onStart read it. Each button dismisses the dialog first and then calls the
 * matching request callback.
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
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.binding3.AbstractImageButtonBinding
import app.binding3.AbstractThreeButtonBinding
import app.binding3.AbstractTwoButtonBinding
import app.datastore.setOnSafeClick
import ui.model.ConfirmRequest
import vn.com.solleno.hoya.R

class ConfirmDialogFragment : DialogFragment() {
    /**
     * Set directly by ConfirmDialogHost but not saved with the fragment, so a recreated instance
     * starts with null here until onCreate reads the arguments.
     */
    var request: ConfirmRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_Hoya_Dialog
        )
        // Falls back to the "REQUEST" argument only when the field is unset, so a directly
        // assigned request takes priority.
        if (request == null) {
            request = arguments?.getSerializable("REQUEST") as? ConfirmRequest
        }
        // With no request the dialog stays cancelable.
        isCancelable = request?.cancelable ?: true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout depends on which options the request offers.
        val binding: ViewDataBinding = if (request?.neutral != null) {
            // Neutral is checked first, so a request with a neutral option gets three buttons even
            // when negative is null: first maps to positive, second to neutral, third to negative.
            val binding = DataBindingUtil.inflate<AbstractThreeButtonBinding>(inflater, R.layout.dialog_update_comment, container, false)
            binding.setState(request)
            binding.firstButton.setOnSafeClick {
                // dismissNow removes the dialog synchronously, so it is already gone when the
                // callback runs.
                dismissNow()
                request?.onPositiveSelected?.invoke()
            }
            binding.thirdButton.setOnSafeClick {
                dismissNow()
                request?.onNegativeSelected?.invoke()
            }
            binding.secondButton.setOnSafeClick {
                dismissNow()
                request?.onNeutralSelected?.invoke()
            }
            binding
        } else if (request?.negative == null) {
            // Reached only when there is neither a neutral nor a negative option, so only the
            // positive action is offered.
            val binding = DataBindingUtil.inflate<AbstractImageButtonBinding>(inflater, R.layout.dialog_confirm_single_option, container, false)
            binding.setState(request)
            binding.button.setOnSafeClick {
                dismissNow()
                request?.onPositiveSelected?.invoke()
            }
            binding
        } else {
            val binding = DataBindingUtil.inflate<AbstractTwoButtonBinding>(inflater, R.layout.dialog_confirm, container, false)
            binding.setState(request)
            binding.positiveButton.setOnSafeClick {
                dismissNow()
                request?.onPositiveSelected?.invoke()
            }
            binding.negativeButton.setOnSafeClick {
                dismissNow()
                request?.onNegativeSelected?.invoke()
            }
            binding
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Three-button requests get a full-width window pinned to the bottom. This runs in onStart
        // because the dialog window exists only once the dialog has been created.
        if (request?.neutral != null) {
            dialog?.window?.apply {
                val layoutParams = attributes.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    gravity = Gravity.BOTTOM
                }
                // Reassigning attributes makes the window apply the edited values.
                attributes = layoutParams
                // A transparent window background leaves only the inflated layout's own drawing
                // visible.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        } else {
            dialog?.window?.apply {
                val layoutParams = attributes.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Four fifths of the screen width in pixels, multiplied before dividing so
                    // integer math loses little: a width of 1080 gives 864.
                    width = resources.displayMetrics.widthPixels * 4 / 5
                }
                attributes = layoutParams
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The same flag governs back presses and taps outside the dialog, and it defaults to
            // true without a request.
            setCancelable(request?.cancelable ?: true)
            setCanceledOnTouchOutside(request?.cancelable ?: true)
        }
    }

    companion object
}
