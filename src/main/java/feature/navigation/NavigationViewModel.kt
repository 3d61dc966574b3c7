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
     * These codes drive the blocking-task counter in observeViewModelEvent, which notifies the
     * scene when tasks start and finish.
     */
    val observeResultCodes: StateFlow<Int>

    fun onPaused() {}

    fun onResumed()

    fun attachView(scene: NavigationHost)

    fun bindView(scene: NavigationHost)

    fun onDestroyView()

    fun restoreState(bundle: Bundle?)
}
