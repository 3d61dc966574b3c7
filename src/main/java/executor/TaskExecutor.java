/*
 * Lazily created singleton that routes work to one SimpleTaskExecutor: ioThreadExecutor forwards
 * tasks to its ioExecutor, postToMainThread forwards runnables to its main-thread path, and
 * isMainThread checks the calling thread against the main looper's thread.
 */
package executor;

import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class TaskExecutor extends AbstractTaskExecutor {
    public static volatile TaskExecutor instance;

    static {
        // Main-thread executor; it is created but never kept.
        new Executor() {
            @Override
            public void execute(Runnable command) {
                getInstance().postToMainThread(command);
            }
        };
    }

    /**
     * This executor runs tasks on a background thread.
     */
    public static final Executor ioThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // The singleton is looked up on every execute, so the first use of this executor
            // creates the TaskExecutor.
            getInstance().taskExecutor.ioExecutor.execute(command);
        }
    };

    /**
     * Both fields refer to the same SimpleTaskExecutor; the declaration of delegate below has no
     * initializer, so this assignment stands.
     */
    public SimpleTaskExecutor taskExecutor = delegate = new SimpleTaskExecutor();

    public SimpleTaskExecutor delegate;

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }

        // Double-checked locking: the volatile field lets the unlocked read above see a fully
        // built instance, and the second null check under the class lock keeps racing callers from
        // creating two.
        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }

    public final boolean isMainThread() {
        Objects.requireNonNull(taskExecutor);
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMainThread(Runnable runnable) {
        taskExecutor.postToMainThread(runnable);
    }
}
