// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), interface Continuation.
package tasks;

/**
 * Turns a completed task into the result of the next step.
 */
public interface TaskContinuation {
    Object then(Task task);
}
