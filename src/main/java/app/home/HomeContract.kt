/*
 * Declares a navigation view model that exposes observable home items, a loading flag flow and a
 * refresh call.
 */
package app.home

import app.binding2.SnapshotListFlow
import feature.navigation.NavigationViewModel
import kotlinx.coroutines.flow.SharedFlow

interface HomeContract : NavigationViewModel {
    val items: SnapshotListFlow<HomeItem>
    val loading: SharedFlow<Boolean>
    fun refresh()
}
