package feature.navigation

import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import ui.model.ConfirmRequest
import ui.model.TextSource
import flow.r0_2

interface NavigationViewModel {
    fun confirmRequests(): Flow<ConfirmRequest>

    fun navigationDirections(): Flow<NavigationDirection>

    fun messages(): Flow<TextSource>

    fun onCreated()

    /**
     * These codes drive the blocking-task counter in observeViewModelEvent, which notifies the
     * scene when tasks start and finish.
     */
    fun observeResultCodes(): r0_2<Int>

    fun onPaused()

    fun onResumed()

    fun attachHost(view: NavigationHost)

    fun detachHost(view: NavigationHost)

    fun handleBundle(bundle: Bundle?)
}
