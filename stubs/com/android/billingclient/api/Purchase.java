// Stand-in for the Google Play Billing library (com.android.billingclient.api), class Purchase.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A purchase, read from its JSON: productId, purchaseToken, purchaseState (4 = pending, anything
 * else = purchased) and acknowledged.
 */
public class Purchase {
    public final JSONObject c;

    public Purchase(String json) {
        try {
            c = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad purchase JSON: " + json, e);
        }
    }

    /** The products bought. */
    public List<String> a() {
        return List.of(c.optString("productId"));
    }

    public String getPurchaseToken() {
        return c.optString("purchaseToken");
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged", true);
    }
}
