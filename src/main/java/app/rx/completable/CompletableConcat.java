/*
 * Runs two completable sources one after the other: the second is subscribed only when the first
 * completes, and its outcome is passed downstream. An error from the first goes straight
 * downstream, and the second is not subscribed. The main observer is the one disposable given
 * downstream. It holds whichever upstream is current, so disposing it cancels the first source or,
 * later, the second.
 */
package app.rx.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableConcat extends Completable {
  public final CompletableSource source;
  public final CompletableSource other;

  public CompletableConcat(CompletableSource source, CompletableSource other) {
    this.source = source;
    this.other = other;
  }

  @Override
  public void subscribeActual(CompletableObserver s) {
    // Subscribing the first source is the only work done at subscription time; the second waits
    // for the first to complete.
    source.subscribe(new ConcatMainObserver(s, other));
  }

  public static final class ConcatInnerObserver implements CompletableObserver {
    public final AtomicReference<Disposable> parent;
    public final CompletableObserver downstream;

    public ConcatInnerObserver(AtomicReference<Disposable> parent, CompletableObserver downstream) {
      this.parent = parent;
      this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
      // Swaps the parent's stored disposable to the second source's, without disposing the first
      // one, which has already finished. If the parent was disposed meanwhile, replace disposes d
      // instead, cancelling the second source.
      DisposableHelper.replace(parent, d);
    }

    @Override
    public void onComplete() {
      downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
      downstream.onError(e);
    }
  }

  public static final class ConcatMainObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {

    public final CompletableObserver downstream;
    public final CompletableSource next;

    public ConcatMainObserver(CompletableObserver downstream, CompletableSource next) {
      this.downstream = downstream;
      this.next = next;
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
      // setOnce accepts only the first upstream. Downstream gets onSubscribe once, here; the
      // second source's onSubscribe goes to the inner observer and is not forwarded.
      if (DisposableHelper.setOnce(this, d)) {
        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onComplete() {
      // The inner observer shares this reference and this downstream, so later disposal and the
      // final signal both pass through it.
      next.subscribe(new ConcatInnerObserver(this, downstream));
    }

    @Override
    public void onError(Throwable e) {
      downstream.onError(e);
    }
  }
}
