/*
 * Runs an action when subscribed and then signals completion, or the action's failure, to the
 * observer. The disposable handed out only records cancellation. It cannot interrupt the action,
 * but once disposed it suppresses the signal that would follow.
 */
package app.rx.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class CompletableFromAction extends Completable {
  public final Action action;

  public CompletableFromAction(Action action) {
    this.action = action;
  }

  @Override
  public void subscribeActual(CompletableObserver task) {
    Disposable d = Disposable.fromRunnable(Functions.EMPTY_RUNNABLE);
    task.onSubscribe(d);
    // The observer may dispose during onSubscribe; in that case the action is skipped entirely.
    if (d.isDisposed()) {
      return;
    }

    try {
      action.run();
    } catch (Throwable e) {
      Exceptions.throwIfFatal(e);
      if (!d.isDisposed()) {
        task.onError(e);
      } else {
        // A failure after disposal is reported to the global handler, because the observer no
        // longer accepts signals.
        RxJavaPlugins.onError(e);
      }
      return;
    }

    if (!d.isDisposed()) {
      task.onComplete();
    }
  }
}
