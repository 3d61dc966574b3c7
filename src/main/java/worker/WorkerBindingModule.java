/*
 * Dagger module that adds TokenSyncWorkerFactory to the worker-creator map under the token sync
 * worker's fully qualified class name.
 */
package worker;

import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import work.WorkerCreator;

@dagger.Module
public interface WorkerBindingModule {

    /**
     * The key must equal the class name WorkManager passes to createWorker; otherwise
     * HoyaWorkerFactory finds no creator and returns null.
     */
    @Binds
    @IntoMap
    @StringKey("vn.com.solleno.hoya.service.notification.HoyaMessagingTokenSyncWorker")
    WorkerCreator<? extends ListenableWorker> bindWorker(TokenSyncWorkerFactory factory);
}
