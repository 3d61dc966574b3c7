/*
 * Static helpers for scheduler setup and last-resort error reporting; the private constructor
 * throws, so the class is never instantiated.
 */
package rx.utils;

import delivery.UndeliverableException;

import exceptions.BackpressureException;
import exceptions.CompositeException;
import exceptions.ErrorNotImplementedException;

import functions.Supplier;

import helpers.ErrorHelper;

import java.util.Objects;

import scheduling.Scheduler;

public final class RxSchedulerUtils {

    private RxSchedulerUtils() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * Any failure, including the exception requireNonNull throws on a null result, is caught and
     * replaced by whatever ErrorHelper.wrap returns, which is thrown from here.
     */
    public static Scheduler requireScheduler(Supplier<Scheduler> supplier) {
        try {
            Scheduler scheduler = supplier.get();
            Objects.requireNonNull(scheduler, "Scheduler Supplier result can't be null");
            return scheduler;
        } catch (Throwable e) {
            throw ErrorHelper.wrap(e);
        }
    }

    public static void reportError(Throwable t) {
        // A null Throwable is replaced by ErrorHelper's null-pointer error. The six listed types
        // and their subclasses pass through unchanged, and anything else, such as an IOException,
        // is wrapped in UndeliverableException.
        if (t == null) {
            t = ErrorHelper.nullPointer("onError called with a null Throwable.");
        } else if ((!(t instanceof ErrorNotImplementedException)) && (!(t instanceof BackpressureException)) && (!(t instanceof IllegalStateException)) && (!(t instanceof NullPointerException)) && (!(t instanceof IllegalArgumentException)) && (!(t instanceof CompositeException))) {
            t = new UndeliverableException(t);
        }

        // After printing the stack trace, the error is handed straight to the current thread's
        // uncaught exception handler rather than thrown.
        t.printStackTrace();
        Thread currentThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = currentThread.getUncaughtExceptionHandler();
        handler.uncaughtException(currentThread, t);
    }
}
