/*
 * Subscribes to the source on a given scheduler. Downstream receives its disposable on the calling
 * thread first, and then a scheduled task performs the real subscription. Signals from the source
 * pass through unchanged, on whatever thread the source emits them.
 */
package app.rx.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableSubscribeOn extends Completable {
  public final CompletableSource source;
  public final Scheduler scheduler;

  public CompletableSubscribeOn(CompletableSource source, Scheduler scheduler) {
    this.source = source;
    this.scheduler = scheduler;
  }

  @Override
  public void subscribeActual(final CompletableObserver s) {
    final SubscribeOnObserver parent = new SubscribeOnObserver(s, source);
    // Downstream gets its disposable before the task is scheduled, so it can cancel even before
    // the subscription starts.
    s.onSubscribe(parent);

    Disposable d = scheduler.scheduleDirect(parent);

    // Stores the scheduled task so dispose can cancel it. If dispose already ran, task is disposed
    // and replace disposes d at once.
    DisposableHelper.replace(parent.task, d);
  }

  public static final class SubscribeOnObserver
      extends AtomicReference<Disposable>
      implements CompletableObserver, Disposable, Runnable {

    public final CompletableObserver downstream;

    public final CompletableSource source;

    /**
     * Holds the scheduled subscription task; the AtomicReference this class extends holds the
     * source's own disposable.
     */
    public final SequentialDisposable task;

    public SubscribeOnObserver(CompletableObserver downstream, CompletableSource source) {
      this.downstream = downstream;
      this.source = source;
      this.task = new SequentialDisposable();
    }

    @Override
    public void dispose() {
      // Cancels both the source subscription, if it has started, and the scheduled task, whichever
      // exist at that moment.
      DisposableHelper.dispose(this);
      DisposableHelper.dispose(task);
    }

    @Override
    public boolean isDisposed() {
      // Reflects only the source-side reference; dispose sets it even before the source has
      // subscribed.
      return DisposableHelper.isDisposed(get());
    }

    @Override
    public void onSubscribe(Disposable d) {
      // Downstream is not notified here, because it already received this observer in
      // subscribeActual.
      DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onComplete() {
      downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
      downstream.onError(e);
    }

    @Override
    public void run() {
      // Runs on the scheduler's thread; this is the point where the subscription actually moves
      // threads.
      source.subscribe(this);
    }
  }
}
