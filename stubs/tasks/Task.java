// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), class Task.
package tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import u5.f_2;
import u5.k_2;

/**
 * The result of work that finishes later. A TaskSource completes it once. Each listener is handed
 * to its executor when the task completes, or at once if it already has; the main-thread executor
 * posts, so a listener never runs inside the call that attaches it.
 */
public class Task {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** The listener runs on the main thread. */
    public Task addOnCompleteListener(Activity activity, CompleteListener listener) {
        return whenComplete(k_2.MAIN_THREAD, () -> listener.onComplete(this));
    }

    public Task addOnSuccessListener(Executor executor, f_2 listener) {
        return whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
    }

    public Task addOnFailureListener(Executor executor, FailureListener listener) {
        return whenComplete(executor, () -> {
            if (!isSuccessful()) {
                listener.onFailure(getException());
            }
        });
    }

    private synchronized Task whenComplete(Executor executor, Runnable action) {
        if (complete) {
            executor.execute(action);
        } else {
            waiting.add(() -> executor.execute(action));
        }
        return this;
    }

    final void complete(Object result, Exception exception) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable run : toRun) {
            run.run();
        }
    }
}
