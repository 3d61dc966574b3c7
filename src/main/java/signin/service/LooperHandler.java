/*
 * Handler subclass that only forwards constructors; the no-argument one binds to the calling
 * thread's Looper and throws if that thread has none.
 */
package signin.service;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler() {
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
