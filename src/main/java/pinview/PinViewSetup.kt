/*
 * TYPE_CLASS_NUMBER brings up the numeric keyboard; with six cells, longer codes cannot be
 * entered.
 */
package pinview

import android.text.InputType
import com.chaos.view.PinView

/**
 * Sets a code field up for the one-time codes: six digit cells, a visible cursor and the cell
 * animation.
 */
fun PinView.configure() {
    itemCount = 6
    inputType = InputType.TYPE_CLASS_NUMBER
    isCursorVisible = true
    setAnimationEnable(true)
}
