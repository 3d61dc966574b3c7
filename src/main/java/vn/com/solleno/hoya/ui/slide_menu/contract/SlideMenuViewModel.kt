package vn.com.solleno.hoya.ui.slide_menu.contract

import android.app.Application
import androidx.lifecycle.viewModelScope
import domain.usecase.LoadDataUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import slidemenu.ProfileViewModel2
import ud.e0_2
import ud.n0_2
import ui.base.ErrorAwareViewModel
import usecase.executeOn
import vn.com.solleno.base.model.menu.MenuItem
import vn.com.solleno.base.model.user.AuthenticationModel

class SlideMenuViewModel @Inject constructor(application: Application) :
    ErrorAwareViewModel(application), ProfileViewModel2 {

    @Inject
    lateinit var useCase: LoadDataUseCase

    override val menu = e0_2.f<List<MenuItem>>(emptyList())
    override val user = e0_2.f<AuthenticationModel?>(null)
    override fun onCreated() {
        // Loads only while the menu is still empty, so a screen recreated with a filled menu skips
        // the request.
        if (menu.value.isEmpty()) {
            viewModelScope.launch(exceptionHandler) {
                bumpLoadToken()
                val job = launch {
                    useCase.executeOn(n0_2.c).let {
                        it.let { res ->
                            menu.value = res.menu
                            user.value = res.user
                        }
                    }
                }
                // Runs whether the load completes, fails or is cancelled, so pending requests are
                // always cleared.
                job.invokeOnCompletion {
                    clearPendingRequests()
                }
            }
        }
    }
}
