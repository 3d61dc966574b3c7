package app.core.watch

import app.callback.Callback

/**
 * Starts watching with the given [params] and delivers the results to [callback].
 */
interface Watcher<WATCHER, out RESULT : Any, PARAMS> {

    /**
     * Results go to callback; the returned WATCHER may be null.
     */
    fun watch(callback: Callback<in RESULT>, params: PARAMS): WATCHER?
}
