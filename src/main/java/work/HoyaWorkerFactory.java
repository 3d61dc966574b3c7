/*
 * A WorkManager WorkerFactory that builds workers from an injected map of class names to
 * WorkerCreator providers. createWorker looks up the provider by the requested class name, calls
 * get() on it and lets the returned creator build the worker with the given context and
 * parameters.
 */
package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

public final class HoyaWorkerFactory extends WorkerFactory {
    public final Map<String, Provider<WorkerCreator<? extends ListenableWorker>>> mWorkerProviders;

    public HoyaWorkerFactory(
            Map<String, Provider<WorkerCreator<? extends ListenableWorker>>> workerProviders) {
        super();
        mWorkerProviders = workerProviders;
    }

    @Override
    public final ListenableWorker createWorker(
            Context appContext,
            String workerClassName,
            WorkerParameters workerParameters) {

        Provider<? extends WorkerCreator<? extends ListenableWorker>> workerProvider
                = mWorkerProviders.get(workerClassName);

        // Returning null lets WorkManager fall back to its default way of creating the worker.
        if (workerProvider == null) {
            // No creator is bound for this worker class name
            return null;
        }
        return workerProvider.get().createWorker(appContext, workerParameters);
    }
}
