/*
 * Base Android view model that turns navigation, error-dialog and toast requests into one-shot
 * events for the attached screen and tracks blocking work through a counter. Each send is launched
 * on viewModelScope into a channel, so nothing is sent once the view model is cleared.
 * restoreState keeps the arguments, and the host is held only between attachView and detachView.
 */
package app.viewmodel2

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.validation.BlockingTaskCounter
import feature.navigation.ActionDirection
import feature.navigation.ActivityIntentDirection
import feature.navigation.NavigationDirection
import feature.navigation.NavigationHost
import feature.navigation.NavigationViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import ui.model.ConfirmRequest
import ui.model.TextSource
import vn.com.solleno.hoya.ui.main.MainActivity

open class BaseAndroidViewModel(application: Application) : AndroidViewModel(application),
    NavigationViewModel {

    // region UiContract
    private var argumentRefs: Bundle? = null
    protected var sceneRef: NavigationHost? = null
    protected val blockingTaskCounter = BlockingTaskCounter()
    // endregion

    // region UiInput
    val arguments get() = argumentRefs
    // endregion

    // region UiOutput
    private val navigationChannel = EventChannel<NavigationDirection>()
    internal val errorChannel = EventChannel<ConfirmRequest>()
    private val toastChannel = EventChannel<TextSource>()

    /**
     * receiveAsFlow hands each value to only one collector, and with the default one-slot
     * drop-oldest buffer only the latest unreceived value survives: two navigations sent before
     * collection leave just the second.
     */
    override val observeDirections get() = navigationChannel.flow
    override val observeMessages get() = errorChannel.flow
    override val observeToasts get() = toastChannel.flow
    override val observeBlockingTaskCount get() = blockingTaskCounter.countFlow
    // endregion

    init {
        Logger.log("BaseAndroidViewModel ${javaClass.simpleName} created")
    }

    // region UiLifecycle
    override fun attachView(scene: NavigationHost) {
        sceneRef = scene
    }

    override fun onResumed() {
        // Clears the counter; the restored arguments stay readable for the screen's lifetime.
        blockingTaskCounter.reset()
    }

    /**
     * Clears the host whatever scene is passed.
     */
    override fun detachView(scene: NavigationHost) {
        sceneRef = null
    }

    override fun onDestroyView() {}
    // endregion

    // region UiState
    override fun restoreState(bundle: Bundle?) {
        argumentRefs = bundle
    }

    override fun onCreated() {}
    // endregion

    // region Navigation
    fun navigate(direction: NavigationDirection) {
        navigationChannel.sendOnViewModelScope(direction)
    }

    /**
     * Explicit navOptions win and launchSingleTop is then ignored; with none, launchSingleTop=true
     * sends options holding only single-top, while false sends null.
     */
    fun navigateAction(
        directions: NavDirections,
        navOptions: NavOptions? = null,
        launchSingleTop: Boolean = false,
    ) {
        // No options of its own: the action's (e.g. its popUpTo) apply.
        navigationChannel.sendOnViewModelScope(ActionDirection(directions, navOptions ?: NavOptions.Builder().setLaunchSingleTop(true).build().takeIf { launchSingleTop }))
    }

    /**
     * Starts MainActivity with the finish flag set, the same as openIntent with that intent and
     * true.
     */
    fun navigateToMain() {
        navigationChannel.sendOnViewModelScope(ActivityIntentDirection(Intent(getApplication(), MainActivity::class.java), true))
    }

    fun openIntent(intent:Intent,isFinish:Boolean){
        navigationChannel.sendOnViewModelScope(ActivityIntentDirection(intent, isFinish))
    }
    // endregion

    // region Suppress
    protected fun <T> MutableSharedFlow<T>.emitOnViewModelScope(value: T) {
        viewModelScope.launch {
            this@emitOnViewModelScope.emit(value)
        }
    }

    /**
     * With the default drop-oldest channel the send never suspends; for a channel built with
     * BufferOverflow.SUSPEND, a full buffer would hold this coroutine, not the caller.
     */
    internal fun <T : Any> EventChannel<T>.sendOnViewModelScope(value: T) {
        viewModelScope.launch {
            buffer.send(value)
        }
    }
    // endregion
}
