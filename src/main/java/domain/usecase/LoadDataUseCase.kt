/*
 * The Unit params are ignored and the repository's menu Single is returned unchanged, so this
 * class adds no threading, retry or error handling.
 */
package domain.usecase

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import repository.EcoApiService
import usecase.SingleUseCase
import vn.com.solleno.base.model.menu.MenuResponse

/**
 * Loads the drawer: the menu tree and the signed-in user.
 */
class LoadDataUseCase @Inject constructor(
    private val repository: EcoApiService
) : SingleUseCase<Unit, MenuResponse>() {
    override fun buildUseCase(params: Unit): Single<MenuResponse> = repository.getMenu()
}
