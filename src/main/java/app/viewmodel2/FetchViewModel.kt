/*
 * Base view model holding an injected fetcher; when cleared, it cancels the fetcher's work and
 * resets the blocking-task counter.
 */
package app.viewmodel2

import android.app.Application
import app.callback.Callback
import fetch.Fetcher
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

open class FetchViewModel(application: Application) : BaseAndroidViewModel(application) {

    @Inject
    lateinit var fetcher: Fetcher<Disposable>

    abstract inner class UseCaseCallback<RESULT : Any> : Callback<RESULT> {
        val cancelled: Boolean = false
    }

    abstract inner class ResultCallback<RESULT : Any> : UseCaseCallback<RESULT>()

    override fun onCleared() {
        super.onCleared()
        /**
         * fetcher is lateinit, so it must be injected before the view model is cleared, or this
         * line throws.
         */
        fetcher.cancel()
        blockingTaskCounter.reset()
    }
}
