// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), interface OnSuccessListener.
package u5;

/**
 * Told when a task succeeds, with its result.
 */
public interface f_2 {
    void onSuccess(Object result);
}
