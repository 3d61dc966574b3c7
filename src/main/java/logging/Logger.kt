/*
 * Each function forwards straight to Timber at a fixed level: log, debug and d at debug, v at
 * verbose, info at info, and error and e at error.
 */
package logging

import timber.log.Timber

/**
 * The app's logging facade over Timber (the trees planted by LoggingApplication receive
 * everything logged here).
 */
object Logger {
    fun log(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    fun d(t: Throwable?, message: String) = Timber.d(t, message)

    fun v(message: String) = Timber.v(message)

    fun info(t: Throwable?, message: String) = Timber.i(t, message)

    fun error(message: String) = Timber.e(message)

    fun error(t: Throwable) = Timber.e(t)

    fun e(t: Throwable? = null, msg: String? = null) = Timber.e(t, msg)
}
