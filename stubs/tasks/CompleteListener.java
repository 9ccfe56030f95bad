// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), interface OnCompleteListener.
package tasks;

/**
 * Told when a task completes, successfully or not.
 */
public interface CompleteListener {
    void onComplete(Task task);
}
