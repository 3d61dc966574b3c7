/*
 * Creates asynchronous Android Handlers, whose messages are not held back by synchronization
 * barriers. It also tries to build a main-looper HandlerContext once, when the object is
 * initialized.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {
    const val DEFAULT_FLAGS = 0
    
    @Volatile
    private var choreographer: Choreographer? = null
    
    // Builds an asynchronous handler, reflectively on older API levels.
    fun createHandler(looper: Looper): Handler {
        // createAsync is static, so it is invoked with a null receiver. Reflection failures in
        // this branch are not caught here and propagate to the caller.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                )
                // The null callback leaves message handling to the Handler itself, and true
                // requests asynchronous messages.
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // With this fallback, messages are synchronous.
                Handler(looper)
            }
        }
    }
    
    // Null when the main-looper handler cannot be created.
    private val mainDispatcher: HandlerDispatcher? = runCatching {
        // runCatching turns any failure, including reflection errors from createHandler, into
        // null.
        HandlerContext(createHandler(Looper.getMainLooper()), null, false)
    }.getOrNull()
}
