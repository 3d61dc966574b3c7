/*
 * Gathers app-specific colours and text styles into one object that Compose code reads directly.
 * Every value is a constructor default, so one instance holds the whole palette.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The app's own colours and text styles for Compose screens, next to MaterialTheme's.
 */
object AppTheme {
    /**
     * Built with every default; a different palette would be a new instance created with other
     * arguments.
     */
    val colors = AppColors()
    val typography = AppTypography()
}

/**
 * Colours are 0xAARRGGBB literals, all fully opaque (alpha FF).
 */
class AppColors(
    /** Outline of secondary buttons. */
    val border: Color = Color(0xFFBDBDBD),
    /** Hint text of input fields. */
    val placeholder: Color = Color(0xFF9E9E9E),
    /** Underline of the focused input field. */
    val indicator: Color = Color(0xFF1E88E5),
)

class AppTypography(
    /** Plain body text, such as the links under the sign-in button. */
    val body: TextStyle = TextStyle(fontSize = 14.sp),
)
