/*
 * Builds one worker of type T from a context and WorkManager parameters.
 */
package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerCreator<T extends ListenableWorker> {
    T createWorker(Context context,
            WorkerParameters params);
}
