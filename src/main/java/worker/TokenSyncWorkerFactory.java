/*
 * WorkerCreator for HoyaMessagingTokenSyncWorker, put into the worker map by WorkerBindingModule.
 */
package worker;

import vn.com.solleno.hoya.service.notification.HoyaMessagingTokenSyncWorker;

import work.WorkerCreator;

public interface TokenSyncWorkerFactory extends WorkerCreator<HoyaMessagingTokenSyncWorker> {
}
