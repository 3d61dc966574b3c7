/*
 * Loads the slide menu's items and signed-in user once and exposes them as state flows for the
 * SlideMenuView contract. onCreated starts a blocking task, runs the load use case on the IO
 * dispatcher in a child job, writes both results, and ends the blocking task when that job
 * completes.
 */
package vn.com.solleno.hoya.ui.slide_menu.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import domain.usecase.LoadDataUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import slidemenu.SlideMenuView
import usecase.executeOn
import vn.com.solleno.base.model.menu.MenuItem
import vn.com.solleno.base.model.user.AuthenticationModel

class SlideMenuViewModel @Inject constructor(application: Application) :
    BaseViewModel(application), SlideMenuView {

    @Inject
    lateinit var useCase: LoadDataUseCase

    /**
     * An empty list also marks the data as not yet loaded, so if the loaded menu is empty,
     * onCreated loads again.
     */
    override val menu = MutableStateFlow<List<MenuItem>>(emptyList())
    override val user = MutableStateFlow<AuthenticationModel?>(null)
    override fun onCreated() {
        if (menu.value.isEmpty()) {
            viewModelScope.launch(exceptionHandler) {
                startBlockingTask()
                // Running the load in its own child job lets invokeOnCompletion pair
                // finishBlockingTask with startBlockingTask. The handler runs whether the load
                // finishes, fails or is cancelled.
                val job = launch {
                    useCase.executeOn(Dispatchers.IO).let {
                        it.let { res ->
                            menu.value = res.menu
                            user.value = res.user
                        }
                    }
                }
                job.invokeOnCompletion {
                    finishBlockingTask()
                }
            }
        }
    }
}
