// Stand-in for the Google Play Billing library (com.android.billingclient.api), class ProxyBillingActivity.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.u_2;

/**
 * Started with the buy intent of a billing flow. It sends that intent, which brings the outcome
 * of the purchase back to the client that launched the flow, and closes.
 */
public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            buyIntent.send();
        } catch (PendingIntent.CanceledException e) {
            u_2.f("ProxyBillingActivity", "Buy intent cancelled", e);
        }
        finish();
    }
}
