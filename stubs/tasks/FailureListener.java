// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), interface OnFailureListener.
package tasks;

/**
 * Told when a task fails, with the exception it failed with.
 */
public interface FailureListener {
    void onFailure(Exception exception);
}
