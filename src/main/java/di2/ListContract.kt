package di2

import app.validation.ValidatedText
import ui.base.ScreenViewModel
import flow.g0_2

/**
 * Contract for list screens: progress control, loading state and retry.
 */
interface ListContract : ScreenViewModel {

    fun getScrollListener(): ValidatedText

    fun showProgress()

    fun hideProgress()

    fun observeLoading(): g0_2<Boolean>

    fun onRetry()

}
