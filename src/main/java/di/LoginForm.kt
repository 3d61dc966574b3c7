/*
 * Renders a scrollable sign-in form whose email and password fields read and write the text and
 * error flows held by the AuthContract view model. The sign-in button is enabled only once both
 * fields are filled and neither has an error. ConstraintLayout places every widget: the fields and
 * the sign-in button stack from the top, two text links sit side by side below them, and an
 * outlined O365 button hangs under a barrier beneath those links. Taps go to view-model methods,
 * except the O365 button, which calls the caller-supplied lambda.
 */
package di

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.auth.AuthContract
import app.language.PasswordField
import app.language.TextButton
import app.language.TextFieldCore
import common.ClickAction
import dimens.Dimens
import theme.AppTheme
import vn.com.solleno.hoya.R

@Composable
fun LoginForm(
    viewModel: AuthContract,
    signInWithO365: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Each collectAsState subscription recomposes the form when its flow changes, and the
    // onValueChange callbacks below write straight back into the same flows, so each field always
    // shows what the view model holds.
    val email by viewModel.email.text.collectAsState()
    val emailError by viewModel.email.error.collectAsState()
    val password by viewModel.password.text.collectAsState()
    val passwordError by viewModel.password.error.collectAsState()
    // True only when both errors are null and both texts are non-empty; for example, email "a@b"
    // with no error and password "" gives false, so the button stays disabled.
    val isSignInEnabled by derivedStateOf {
        emailError == null && passwordError == null && email.isNotEmpty() && password.isNotEmpty()
    }

    // verticalScroll lets the whole form scroll when its content is taller than the available
    // height.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Six references are destructured here, one for each child bound by constrainAs below.
        val (emailField, passwordField, signInButton, createAccountText, resetPasswordText, o365Button) = createRefs()

        // A null error is passed on as an empty string; otherwise the text comes from the error's
        // get().
        TextFieldCore(
            modifier = Modifier.constrainAs(emailField) {
                top.linkTo(parent.top, Dimens.largeSpacing)
                start.linkTo(parent.start, Dimens.horizontalMargin)
                end.linkTo(parent.end, Dimens.horizontalMargin)
                // fillToConstraints stretches the field across the space between the start and end
                // margins instead of wrapping its content.
                width = Dimension.fillToConstraints
            },
            value = email,
            onValueChange = { viewModel.email.text.value = it },
            errorText = emailError?.get() ?: "",
            placeholder = stringResource(R.string.hint_enter_email),
            keyboardOptions = remember {
                KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
            },
            keyboardActions = remember {
                // The Next action moves focus down to the password field, which sits directly
                // below.
                KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
            }
        )

        PasswordField(
            modifier = Modifier.constrainAs(passwordField) {
                top.linkTo(emailField.bottom, Dimens.smallSpacing)
                start.linkTo(parent.start, Dimens.horizontalMargin)
                end.linkTo(parent.end, Dimens.horizontalMargin)
                width = Dimension.fillToConstraints
            },
            value = password,
            onValueChange = { viewModel.password.text.value = it },
            errorText = passwordError?.get() ?: "",
            placeholder = stringResource(R.string.hint_enter_password),
            keyboardOptions = remember {
                KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
            },
            keyboardActions = remember {
                // Done only clears focus and does not call signIn; the user still has to press the
                // button.
                KeyboardActions(onDone = { focusManager.clearFocus() })
            }
        )

        // This button is bound to isSignInEnabled, so signIn is reachable only while the fields
        // pass the check above.
        TextButton(
            modifier = Modifier.constrainAs(signInButton) {
                top.linkTo(passwordField.bottom, Dimens.largeSpacing)
                start.linkTo(parent.start, Dimens.horizontalMargin)
                end.linkTo(parent.end, Dimens.horizontalMargin)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            onClick = ClickAction { viewModel.signIn() },
            enabled = isSignInEnabled,
            label = stringResource(R.string.label_sign_in)
        )

        // The chain distributes the two links horizontally, so neither link needs its own start or
        // end constraint.
        createHorizontalChain(createAccountText, resetPasswordText)

        Text(
            text = stringResource(R.string.label_create_account),
            modifier = Modifier
                .padding(horizontal = Dimens.horizontalMargin)
                .constrainAs(createAccountText) {
                    top.linkTo(signInButton.bottom, Dimens.smallSpacing)
                    height = Dimension.wrapContent
                    // preferredWrapContent wraps the text but lets the constraints shrink it when
                    // the text is too wide.
                    width = Dimension.preferredWrapContent
                }
                .clickable { viewModel.createAccount() },
            style = AppTheme.typography.body
        )

        Text(
            text = stringResource(R.string.label_reset_password),
            modifier = Modifier
                .padding(horizontal = Dimens.horizontalMargin)
                .constrainAs(resetPasswordText) {
                    // Aligning baselines keeps both links on one text line, so only the
                    // create-account link needs a top link.
                    baseline.linkTo(createAccountText.baseline)
                    height = Dimension.wrapContent
                    width = Dimension.preferredWrapContent
                }
                .clickable { viewModel.resetPassword() },
            style = AppTheme.typography.body
        )

        // The barrier follows the lower bottom edge of the two links, pushed down by largeSpacing.
        val textsBottom = createBottomBarrier(createAccountText, resetPasswordText, margin = Dimens.largeSpacing)

        TextButton(
            onClick = ClickAction { signInWithO365() },
            modifier = Modifier.constrainAs(o365Button) {
                start.linkTo(parent.start, Dimens.horizontalMargin)
                end.linkTo(parent.end, Dimens.horizontalMargin)
                // With bias 0, the button sits at the top of the range between the barrier and the
                // parent bottom, so its gap below the links is largeSpacing plus smallSpacing.
                linkTo(
                    top = textsBottom,
                    bottom = parent.bottom,
                    topMargin = Dimens.smallSpacing,
                    bottomMargin = Dimens.smallSpacing,
                    bias = 0f
                )
                // The button spans the horizontal margins, matching the sign-in button's width.
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            border = BorderStroke(Dimens.borderWidth, AppTheme.colors.border),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.surface,
                contentColor = MaterialTheme.colors.onSurface,
                disabledBackgroundColor = MaterialTheme.colors.surface.copy(alpha = 0.5f),
                disabledContentColor = MaterialTheme.colors.onSurface
            ),
            // drawable resource id of the button icon
            leadingIcon = R.drawable.ic_office_365,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            label = stringResource(R.string.label_sign_in_o365),
            textColor = MaterialTheme.colors.primary
        )
    }
}
