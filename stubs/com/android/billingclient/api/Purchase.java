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
    public final JSONObject json;

    public Purchase(String json) {
        try {
            this.json = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad purchase JSON: " + json, e);
        }
    }

    /** The products bought. */
    public List<String> getProducts() {
        return List.of(json.optString("productId"));
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }
}
