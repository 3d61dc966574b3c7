/*
 * Lets navigation helpers hand a screen what its view model asks for: a direction to go to, a
 * confirm dialog, a message, and the start and end of a blocking task.
 */
package app.scene

import feature.navigation.NavigationDirection
import ui.model.ConfirmRequest
import ui.model.TextSource

/**
 * A screen (activity or fragment) as the navigation helpers see it: it may consume a direction
 * itself, and it shows what its view model asks for.
 */
interface SceneListener {
    /**
     * True when the screen handled the direction itself, so the default dispatch is skipped.
     */
    fun navigate(direction: NavigationDirection): Boolean

    fun notifyBlockingTaskStart()

    fun notifyBlockingTaskFinish()

    fun showConfirm(request: ConfirmRequest)

    fun showMessage(message: TextSource)
}
