// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), class Tasks.
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs work on an executor and gives its outcome as a task.
 */
public final class TaskRunner {

    public static Task call(Callable callable, Executor executor) {
        TaskSource source = new TaskSource();
        executor.execute(() -> {
            Object result;
            try {
                result = callable.call();
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            source.setResult(result);
        });
        return source.getTask();
    }
}
