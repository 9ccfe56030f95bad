/*
 * Receives purchase update results and routes them by type. Type 0 treats target as a
 * MainActivity.BillingListener and acknowledges, then consumes, each new purchase through the main
 * activity's billing client. Any other type treats target as an UpgradeVIPActivity and passes such
 * purchases to its handlePurchase. Both branches act only when the response code is OK and the
 * list is non-null and non-empty. When used as a SyncGuard critical section, execute instead
 * expects target to be a TaskHolder and runs its task.
 */
package app.listeners;

import app.bridge.AcknowledgeParams;
import app.bridge.ConsumeParams;
import app.bridge.PurchaseUpdatesListener;
import app.bridge.UpgradeChecker;
import app.bridge.UpgradeChecker.BillingResponseCode;
import app.scheduling.TaskHolder;
import sync.SyncGuard;
import com.android.billingclient.api.Purchase;
import com.peldavan.rechargecard.scanner.MainActivity;
import com.peldavan.rechargecard.scanner.UpgradeVIPActivity;

import java.util.List;

public final class PurchaseListener implements PurchaseUpdatesListener, SyncGuard.CriticalSection {
	public final int type;
	public final Object target;

	@Override
	public final void onPurchasesUpdated(com.android.billingclient.api.a_2 result, List purchases) {
		int index = this.type;
		Object wrapper = this.target;
		switch (index) {
			case 0: {
				final MainActivity.BillingListener billingListener = (MainActivity.BillingListener) wrapper;
				if (result.responseCode == BillingResponseCode.OK && purchases != null && purchases.size() > 0) {
					for (Purchase nextVal : (List<Purchase>) purchases) {
						int state = nextVal.json.optInt("purchaseState", 1);
						// a stored state of 4 maps to 2, anything else to 1
						int purchaseState = state != 4 ? 1 : 2;
						// A purchase is handled only if its mapped state is 1 and "acknowledged"
						// is explicitly false, because a missing key counts as acknowledged. For
						// example, a purchaseState of 0 maps to 1 and qualifies, while 4 maps to 2
						// and is skipped.
						if (purchaseState == 1 && !nextVal.json.optBoolean("acknowledged", true)) {
							MainActivity mainActivity = billingListener.mainActivity;
							try {
								if (!nextVal.json.optBoolean("acknowledged", true)) {
									UpgradeChecker billingClient = mainActivity.billingClient;
									String token = nextVal.getPurchaseToken();
									// A null token throws before any request is built; the catch
									// below then ends work on this purchase and the loop moves on
									// to the next one.
									if (token == null) {
										throw new IllegalArgumentException("Purchase token must be set");
									}
									AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
									acknowledgeParams.purchaseToken = token;
									billingClient.acknowledgePurchase(acknowledgeParams, new PurchaseResponseListener(mainActivity, nextVal));
								}
								// Consume is requested right after acknowledge, and each request
								// gets its own callback that holds the main activity and this
								// purchase.
								String consumeToken = nextVal.getPurchaseToken();
								if (consumeToken == null) {
									throw new IllegalArgumentException("Purchase token must be set");
								}
								ConsumeParams consumeParams = new ConsumeParams();
								consumeParams.purchaseToken = consumeToken;
								PurchaseVerifyListener consumeCallback = new PurchaseVerifyListener(mainActivity, nextVal);
								mainActivity.billingClient.consumePurchase(consumeParams, consumeCallback);
							} catch (Exception ex) {

							}
						}
					}

				}

				break;
			}
			default: {
				UpgradeVIPActivity upgradeActivity = (UpgradeVIPActivity) wrapper;
				if (result.responseCode == BillingResponseCode.OK && purchases != null && purchases.size() > 0) {
					for (Purchase nextVal : (List<Purchase>) purchases) {
						// Uses the same state and acknowledged filter as type 0, but leaves all
						// acknowledging and consuming to the upgrade activity.
						if ((nextVal.json.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1
								&& !nextVal.json.optBoolean("acknowledged", true)) {
							upgradeActivity.handlePurchase(nextVal);
						}
					}
				}
				break;
			}
		}

		return;
	}

	@Override
	public final Object execute() {
		((TaskHolder) this.target).task.run();
		return null;
	}

	public PurchaseListener(int type, Object target) {
		super();
		this.type = type;
		this.target = target;
	}
}
