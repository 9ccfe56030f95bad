/*
 * Callback interface that receives one billing result through onResult.
 */
package app.bridge;

public interface ResultCallback {
    void onResult(com.android.billingclient.api.a_2 res);
}
