package app.home

import app.binding2.Snapshot
import ui.base.ScreenViewModel
import flow.j0_2

/**
 * Home screen view model: exposes the item snapshot, a loading flag and a refresh action.
 */
interface HomeContract : ScreenViewModel {
    val items: Snapshot<HomeItem>
    val loading: j0_2<Boolean>
    fun refresh()
}
