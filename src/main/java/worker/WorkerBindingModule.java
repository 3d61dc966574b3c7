package worker;

import androidx.work.ListenableWorker;

import dagger.Binds;

import work.WorkerCreator;

@dagger.Module
public interface WorkerBindingModule {

    /**
     * Exposes the token sync creator as the generic WorkerCreator type.
     */
    @Binds
    WorkerCreator<? extends ListenableWorker> bindWorker(TokenSyncWorkerFactory factory);
}
