/*
 * Grants the bought product once a purchase is consumed. On an OK result, the purchase's first
 * product id is matched against the activity's productIds: index 0 sets lifetime premium and index
 * 1 sets ads removal. No dialog is shown, and any other result changes nothing.
 */
package app.listeners;

import app.bridge.ResultCallback;
import app.bridge.UpgradeChecker.BillingResponseCode;
import com.android.billingclient.api.Purchase;
import com.peldavan.rechargecard.scanner.UpgradeVIPActivity;

public final class PurchaseConsumedListener implements ResultCallback {
	public final UpgradeVIPActivity activity;
	public final Purchase purchase;

	@Override
	public final void onResult(com.android.billingclient.api.a_2 billingResult) {
		if (billingResult.responseCode == BillingResponseCode.OK) {
			for (int i = 0; i < activity.productIds.size(); i++) {
				String sku = purchase.getProducts().get(0);
				if (sku.equals(activity.productIds.get(i))) {
					if (i == 0) {
						activity.prefs.setPremiumForever();
					} else if (i == 1) {
						activity.prefs.setRemoveAdsOnly(true);
					}
				}
			}
		}
	}

	public PurchaseConsumedListener(UpgradeVIPActivity activity, Purchase purchase2) {
		super();
		this.activity = activity;
		this.purchase = purchase2;
	}
}
