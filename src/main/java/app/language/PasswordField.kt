/*
 * Draws the app's rounded text fields in Compose. TextFieldCore wraps a Material TextField in a
 * themed, circle-shaped shell with an optional error caption under it, and PasswordField builds on
 * it with a show/hide toggle. The text stays with the caller, who passes value in and gets each
 * edit through onValueChange, so neither function keeps a copy of it. PasswordField owns only the
 * visibility flag, which the visual transformation and the trailing icon both read, so they always
 * match. Its default keyboard options ask for a password keyboard; a caller passing its own
 * options replaces them and must set that keyboard type again.
 */
package app.language

import android.annotation.SuppressLint

import theme.AppTheme

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import ui.dimen.Sizes
import ui.dimen.Spacing
import vn.com.solleno.hoya.R

/**
 * Core TextField implementation with all the shared logic
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnrememberedMutableState")
@Composable
fun TextFieldCore(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = NoOpStringCallback,
    textStyle: TextStyle = MaterialTheme.typography.body2,
    placeholder: String? = null,
    errorText: String = "",
    isError: Boolean = errorText.isNotEmpty(),
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Plain remember, not saveable, because focus is not restored after recreation; this flag only
    // decides the trailing icon colour.
    var isFocus by remember { mutableStateOf(false) }

    // The Column carries the caller's modifier, so a size or padding given by the caller applies
    // to the field and its caption together. The TextField inside always fills the column's width
    // and is at least Sizes.textFieldHeight tall. Top arrangement and start alignment put the
    // caption directly under the field's left edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same CircleShape is used for the background and the field shape, so the fill and the
        // field outline stay rounded together.
        TextField(
            value = value,
            onValueChange = onValueChange,
            textStyle = textStyle,
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background, CircleShape)
                .defaultMinSize(minHeight = Sizes.textFieldHeight)
                .onFocusChanged { isFocus = it.isFocused },
            placeholder = {
                if (placeholder != null) {
                    // The placeholder slot is always passed but stays empty when no placeholder is
                    // given.
                    Text(placeholder)
                }
            },
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            interactionSource = interactionSource,
            shape = CircleShape,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = MaterialTheme.colors.background,
                textColor = MaterialTheme.colors.onBackground,
                placeholderColor = AppTheme.colors.placeholder,
                cursorColor = MaterialTheme.colors.primary,
                focusedIndicatorColor = AppTheme.colors.indicator,
                // Highlighted while focused, dimmed otherwise
                trailingIconColor = if (isFocus) {
                    // isFocus is written by onFocusChanged, so this branch flips on the
                    // recomposition that follows a focus change; for example, tapping into the
                    // field turns the eye icon primary.
                    MaterialTheme.colors.primary
                } else {
                    // An alpha of 0.54 matches the emphasis Material gives its default trailing
                    // icon. Neither branch applies while isError is true: Material then uses its
                    // error trailing-icon colour, which these colours leave at its default.
                    MaterialTheme.colors.onSurface.copy(alpha = 0.54f)
                }
            )
        )

        // The caption shows only for non-empty text, while isError can be set on its own, so a
        // field can be marked in error with no caption.
        if (errorText.isNotEmpty()) {
            // The caption takes space only while it is shown, so the column grows when errorText
            // becomes non-empty and shrinks back when it is cleared, shifting whatever is laid out
            // below the field.
            Text(
                errorText,
                modifier = Modifier.padding(Spacing.errorTextPadding),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * Password field with visibility toggle.
 */
@Composable
fun PasswordField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String? = null,
    errorText: String = "",
    keyboardOptions: KeyboardOptions = remember { KeyboardOptions(keyboardType = KeyboardType.Password) },
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // Saveable, so the chosen visibility survives rotation and activity recreation. It starts
    // hidden through VisibilityStateFactory.
    val visibilityState = rememberSaveable(key = "password_visible_state", init = VisibilityStateFactory)

    /**
     * Shows the password as plain text when visible, masked otherwise.
     */
    val visualTransformation = derivedStateOf {
        // Reads visibilityState, so flipping the toggle recomposes with the matching
        // transformation.
        if (visibilityState.value)
            // Only what is drawn changes: value and onValueChange carry the real characters either
            // way, so toggling never edits the text. While the text is masked, a value of "abc" is
            // drawn as three bullets but is still reported as "abc".
            VisualTransformation.None else
            PasswordVisualTransformation()
    }.value

    // singleLine and maxLines keep the core defaults, so the password stays on one line.
    TextFieldCore(
        modifier = modifier,
        value = value,
        onValueChange = onValueChange,
        placeholder = placeholder,
        errorText = errorText,
        trailingIcon = {
            IconButton(onClick = remember(visibilityState) { PasswordVisibilityToggle(visibilityState) }) {
                /**
                 * The eye icon reflecting the current visibility
                 */
                val icon = if (visibilityState.value)
                    // The eye drawable shows while the text is visible and the other drawable
                    // while it is masked. Both follow the same state as the transformation.
                    ImageBitmap
                        .imageResource(R.drawable.eye) else
                    ImageBitmap
                        .imageResource(R.drawable.vector)

                // Takes 40% of the button's width after a 20dp start inset.
                Image(
                    icon, "",
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .fillMaxWidth(.4f)
                )
            }
        },
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}
