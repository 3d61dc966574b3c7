/*
 * Cancels a posted Runnable. dispose asks the handler that handlerHolder returns to remove any
 * pending posts of task, so work that is queued but has not yet run is dropped.
 */
package app.dispatch;

import kotlinx.coroutines.DisposableHandle;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerDispatcher handlerHolder;
    public final Runnable task;

    public HandlerDisposable(HandlerDispatcher handler, Runnable runnable) {
        this.handlerHolder = handler;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        handlerHolder.getHandler().removeCallbacks(task);
    }
}
