/*
 * Builds the sign-up verification screen and connects its views to the view model contract.
 * onCreateViewDataBinding inflates the binding and passes its policy label, sign-up button, pin
 * view and resend label to setupText before returning it. setupText makes the policy phrase a
 * tappable link to the policy destination, configures the pin view, and forwards taps to
 * onSignUpClicked and onResendClicked.
 */
package vn.com.solleno.hoya.ui.authentication.signup.verify

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.binding6.PinVerifyBinding
import com.chaos.view.PinView
import extensions.resolveColor
import app.datastore.setOnSafeClick
import ui.model.ColorSource
import pinview.configure
import app.ui.signup.SignUpVerificationContract
import hilt.HiltBaseFragment
import app.ui.binding.StyledClickableSpan
import vn.com.solleno.hoya.R
import vn.com.solleno.hoya.ui.authentication.signup.verify.contract.SignUpVerificationViewModel

class SignUpVerificationFragment : HiltBaseFragment<SignUpVerificationContract>() {
    override val viewModel: SignUpVerificationContract by viewModels<SignUpVerificationViewModel>()

    override fun onCreateViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return PinVerifyBinding.inflate(inflater, container, false).apply {
            setupText(
                policyLabel = labelConfirmPolicy,
                signUpButton = btnSignUp,
                pinView = verifyCode,
                resendLabel = labelResendCode
            )
        }
    }

    private fun setupText(policyLabel: TextView, signUpButton:TextView, pinView: PinView, resendLabel: TextView) {
        policyLabel.run {
            val format = this@SignUpVerificationFragment.resources.getString(R.string.format_policy_confirm)
            val text = this@SignUpVerificationFragment.resources.getString(R.string.label_policy_confirm)
            val color = requireContext().resolveColor(
                attr = R.attr.colorPrimary,
                default = ColorSource.Plain(Color.BLUE)
            )
            // Without LinkMovementMethod the label would not deliver taps to the clickable span
            // set below.
            movementMethod = LinkMovementMethod.getInstance()
            // An empty policy phrase skips the span entirely, so the label keeps whatever text the
            // layout gave it.
            val string = text.takeIf {
                it.isNotEmpty()
            }?.let {
                val fullText = String.format(format, text)
                val linkStart = fullText.indexOf(text, ignoreCase = true)
                SpannableString(fullText).apply {
                    setSpan(
                        StyledClickableSpan(
                            onClick = {
                                findNavController().navigate(ActionOnlyNavDirections(R.id.to_signup_policy))
                            },
                            underlined = false,
                            color = color,
                            1.0f
                        ),
                        linkStart,
                        linkStart + it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            string?.let { this.text = it }
        }
        pinView.configure()

        signUpButton.setOnSafeClick {
            // The view model submits only after all three fields validate and the policy flag is
            // set.
            viewModel.onSignUpClicked()
        }

        resendLabel.setOnSafeClick {
            // Each tap cancels any resend still running before sending a new request.
            viewModel.onResendClicked()
        }
    }

    // Data binding variable id
    override fun getBindingVariable(): Int {
        return 35
    }
}
