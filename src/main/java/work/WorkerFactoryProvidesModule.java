/*
 * Dagger module that builds HoyaWorkerFactory from the multibound map of worker class names to
 * WorkerCreator providers.
 */
package work;

import androidx.work.ListenableWorker;

import dagger.Provides;

import java.util.Map;

import javax.inject.Provider;

@dagger.Module
public abstract class WorkerFactoryProvidesModule {

    @Provides
    public static HoyaWorkerFactory provideWorkerFactory(
            Map<String, Provider<WorkerCreator<? extends ListenableWorker>>> providerMap) {
        return new HoyaWorkerFactory(providerMap);
    }
}
