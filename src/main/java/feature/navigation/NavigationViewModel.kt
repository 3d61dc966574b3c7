package feature.navigation

import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import ui.model.ConfirmRequest
import ui.model.TextSource
import kotlinx.coroutines.flow.StateFlow

interface NavigationViewModel {
    val observeMessages: Flow<ConfirmRequest>

    val observeDirections: Flow<NavigationDirection>

    val observeToasts: Flow<TextSource>

    fun onCreated()

    /**
     * Called once the screen's view exists and this view model is attached to it; screens start
     * their first loads here.
     */
    fun onReady() {}

    /**
     * This count drives the blocking-task observer in observeViewModelEvent, which notifies the
     * scene when tasks start and finish.
     */
    val observeBlockingTaskCount: StateFlow<Int>

    fun onPaused() {}

    fun onResumed()

    fun attachView(scene: NavigationHost)

    fun detachView(scene: NavigationHost)

    fun onDestroyView()

    fun restoreState(bundle: Bundle?)
}
