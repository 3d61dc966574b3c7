/*
 * A Timber tree that forwards warnings and above to Firebase Crashlytics. When a throwable is
 * given, it is recorded as an exception; otherwise the tag, priority and message are sent as one
 * log line.
 */
package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsTree : timber.log.Timber.Tree() {

    /** Get [FirebaseCrashlytics] instance lazily. */
    private val crashlytics by lazy { FirebaseCrashlytics.getInstance() }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // VERBOSE, DEBUG and INFO are dropped here, so only WARN, ERROR and ASSERT reach
        // Crashlytics.
        if (priority <= Log.INFO) {
            // Abort logging
            return
        }

        // When a throwable is present, the message and tag are not sent.
        if (t != null) {
            crashlytics.recordException(t)
        } else {
            val log =
                "tag=" + (tag ?: "empty") +
                        " level=" + priority +
                        " message=" + message
            crashlytics.log(log)
        }
    }
}
