/*
 * Declares a pill-shaped Material button composable that lays out an optional leading icon, a
 * single-line label and an optional trailing icon in the button's row. Default colors come from
 * the theme's primary and onPrimary, with the disabled background dimmed to half alpha, and the
 * caller's modifier is extended with a minimum height.
 */
package app.language

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import dimen.ButtonDimens
import ui.dimen.Dimens

@Composable
fun TextButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        border: BorderStroke? = null,
        colors: ButtonColors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = MaterialTheme.colors.onPrimary,
                disabledBackgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.5f),
                disabledContentColor = MaterialTheme.colors.onPrimary
        ),
        @DrawableRes leadingIcon: Int? = null,
        @DrawableRes trailingIcon: Int? = null,
        elevation: ButtonElevation = ButtonDefaults.elevation(),
        enabled: Boolean = true,
        label: String,
        textColor: Color = MaterialTheme.colors.onPrimary
) {
    // defaultMinSize is chained after the caller's modifier, so every button is at least
    // ButtonDimens.minHeight tall even when the caller sets no height.
    Button(onClick = onClick,
            modifier = modifier.defaultMinSize(minHeight = ButtonDimens.minHeight),
            enabled = enabled,
            elevation = elevation,
            shape = CircleShape,
            border = border,
            colors = colors) {
        // Icons are decorative (null contentDescription) and drawn as a Dimens.iconSize square;
        // the baseSize spacer sits between icon and label, so it appears only when that icon is
        // given.
        leadingIcon?.let {
            Image(painter = painterResource(id = leadingIcon),
                    contentDescription = null,
                    modifier = Modifier.width(Dimens.iconSize).height(Dimens.iconSize))
            Spacer(modifier = Modifier.width(Dimens.baseSize))
        }
        // The label gets textColor explicitly instead of the content color from colors, so it
        // keeps textColor when disabled, whatever disabledContentColor is.
        Text(text = label, color = textColor, maxLines = 1, style = MaterialTheme.typography.button)
        trailingIcon?.let {
            Spacer(modifier = Modifier.width(Dimens.baseSize))
            Image(painter = painterResource(id = trailingIcon),
                    contentDescription = null,
                    modifier = Modifier.width(Dimens.iconSize).height(Dimens.iconSize))
        }
    }
}
