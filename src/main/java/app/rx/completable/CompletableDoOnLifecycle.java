/*
 * Wraps a completable source so callbacks run at each lifecycle event: subscription, completion,
 * error, termination, after termination and disposal. The observer passes itself downstream as the
 * disposable, so a downstream dispose runs onDispose before cancelling the upstream. A callback
 * failure before a terminal signal becomes the error sent downstream. A failure after the terminal
 * signal goes to the RxJavaPlugins error handler.
 */
package app.rx.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class CompletableDoOnLifecycle extends Completable {
  public final CompletableSource source;
  public final Consumer<? super Disposable> onSubscribe;
  public final Consumer<? super Throwable> onError;
  public final Action onComplete;
  public final Action onTerminate;
  public final Action onAfterTerminate;
  public final Action onDispose;

  public CompletableDoOnLifecycle(CompletableSource source, Consumer<? super Disposable> onSubscribe, Consumer<? super Throwable> onError, Action onComplete, Action onTerminate, Action onAfterTerminate, Action onDispose) {
    this.source = source;
    this.onSubscribe = onSubscribe;
    this.onError = onError;
    this.onComplete = onComplete;
    this.onTerminate = onTerminate;
    this.onAfterTerminate = onAfterTerminate;
    this.onDispose = onDispose;
  }

  @Override
  public void subscribeActual(CompletableObserver s) {
    source.subscribe(new DoOnLifecycleObserver(s));
  }

  public final class DoOnLifecycleObserver implements CompletableObserver, Disposable {

    public final CompletableObserver downstream;

    public Disposable upstream;

    public DoOnLifecycleObserver(CompletableObserver downstream) {
      this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
      try {
        onSubscribe.accept(d);
      } catch (Throwable ex) {
        Exceptions.throwIfFatal(ex);
        // When the onSubscribe callback throws, the upstream is cancelled and marked DISPOSED.
        // Downstream still gets an onSubscribe, with an empty disposable, before the error,
        // keeping the subscribe-then-signal order. Later upstream signals are dropped by the
        // DISPOSED checks.
        d.dispose();
        upstream = DisposableHelper.DISPOSED;
        downstream.onSubscribe(EmptyDisposable.INSTANCE);
        downstream.onError(ex);
        return;
      }

      // If upstream is already set, validate disposes d and returns false, so a repeated
      // onSubscribe never reaches downstream.
      if (DisposableHelper.validate(upstream, d)) {
        upstream = d;
        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onComplete() {
      // upstream is DISPOSED only after the onSubscribe callback failed, and by then downstream
      // has already received that error.
      if (upstream == DisposableHelper.DISPOSED) {
        return;
      }
      try {
        // If onComplete or onTerminate throws, downstream gets that error instead of completion,
        // and onAfterTerminate is skipped.
        onComplete.run();
        onTerminate.run();
      } catch (Throwable ex) {
        Exceptions.throwIfFatal(ex);
        downstream.onError(ex);
        return;
      }

      downstream.onComplete();

      try {
        // Runs after downstream has been told, so a failure here cannot reach downstream.
        onAfterTerminate.run();
      } catch (Throwable ex) {
        Exceptions.throwIfFatal(ex);
        RxJavaPlugins.onError(ex);
      }
    }

    @Override
    public void onError(Throwable e) {
      if (upstream == DisposableHelper.DISPOSED) {
        // Downstream has already terminated in this case, so the error is reported globally
        // instead of being dropped.
        RxJavaPlugins.onError(e);
        return;
      }
      try {
        onError.accept(e);
        onTerminate.run();
      } catch (Throwable ex) {
        Exceptions.throwIfFatal(ex);
        // Both the source error and the callback failure are wrapped together, so downstream still
        // receives a single onError.
        e = new CompositeException(e, ex);
      }

      downstream.onError(e);

      try {
        onAfterTerminate.run();
      } catch (Throwable ex) {
        Exceptions.throwIfFatal(ex);
        RxJavaPlugins.onError(ex);
      }
    }

    @Override
    public void dispose() {
      try {
        // onDispose runs first, and its failure does not prevent the upstream from being disposed.
        onDispose.run();
      } catch (Throwable ex) {
        Exceptions.throwIfFatal(ex);
        RxJavaPlugins.onError(ex);
      }
      upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
      return upstream.isDisposed();
    }
  }
}
