// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), class TaskCompletionSource.
package tasks;

/**
 * Completes its task once, with a result or with an exception.
 */
public class TaskSource {
    private final Task task = new Task();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
