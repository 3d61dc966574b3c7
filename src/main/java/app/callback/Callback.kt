/*
 * Reports a task's lifecycle: start, success with a result, error, completion.
 */
package app.callback

interface Callback<RESULT : Any> {
    fun onComplete()

    fun onSuccess(result: RESULT)

    fun onError(throwable: Throwable)

    fun onStart()
}
