/*
 * Moves delivery of the terminal signal onto a given scheduler. Each upstream terminal event
 * schedules one run, and that run calls downstream on the scheduler's thread. Subscription is not
 * moved: onSubscribe passes straight through on the caller's thread.
 */
package app.rx.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableObserveOn extends Completable {
  public final CompletableSource source;
  public final Scheduler scheduler;

  public CompletableObserveOn(CompletableSource source, Scheduler scheduler) {
    this.source = source;
    this.scheduler = scheduler;
  }

  @Override
  public void subscribeActual(CompletableObserver s) {
    source.subscribe(new ObserveOnObserver(s, scheduler));
  }

  public static final class ObserveOnObserver extends AtomicReference<Disposable>
      implements CompletableObserver, Disposable, Runnable {

    public final CompletableObserver downstream;
    public final Scheduler scheduler;

    /**
     * Set in onError before the run is scheduled and read in run; null there means the upstream
     * completed.
     */
    public Throwable error;

    public ObserveOnObserver(CompletableObserver downstream, Scheduler scheduler) {
      this.downstream = downstream;
      this.scheduler = scheduler;
    }

    @Override
    public void dispose() {
      DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
      return DisposableHelper.isDisposed(get());
    }

    @Override
    public void onSubscribe(Disposable d) {
      if (DisposableHelper.setOnce(this, d)) {
        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onComplete() {
      // replace swaps the upstream disposable for the scheduled task, so disposing after this
      // point cancels the pending delivery. If already disposed, replace disposes the new task at
      // once.
      DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void onError(Throwable e) {
      error = e;
      DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void run() {
      Throwable ex = error;
      if (ex != null) {
        // Cleared before delivery so the observer no longer references the error afterwards.
        error = null;
        downstream.onError(ex);
      } else {
        downstream.onComplete();
      }
    }
  }
}
