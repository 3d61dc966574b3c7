package di2

import app.validation.ValidatedText
import feature.navigation.NavigationViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Contract for list screens: progress control, loading state and retry.
 */
interface ListContract : NavigationViewModel {

    fun getScrollListener(): ValidatedText

    fun showProgress()

    fun hideProgress()

    fun observeLoading(): MutableStateFlow<Boolean>

    fun onRetry()

    fun onContinue()

    fun onBack()

}
