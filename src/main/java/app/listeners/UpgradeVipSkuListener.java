/*
 * Receives the queried product details and, when at least two arrived, posts a mode 0
 * DispatchRunnable to the UI thread to show their prices; fewer results leave the labels
 * untouched.
 */
package app.listeners;

import com.peldavan.rechargecard.scanner.UpgradeVIPActivity;

import java.util.ArrayList;

import app.bridge.ProductListListener;

public final class UpgradeVipSkuListener implements ProductListListener {
    public final UpgradeVIPActivity activity;

    @Override
    public final void onProductsLoaded(ArrayList arrayList) {
        UpgradeVIPActivity upgradeVIPActivity = this.activity;
        // DispatchRunnable reads indices 0 and 1, so this size check keeps it within range.
        if (arrayList.size() >= 2) {
            upgradeVIPActivity.runOnUiThread(new DispatchRunnable(upgradeVIPActivity, 0, arrayList));
        }
    }

    public UpgradeVipSkuListener(UpgradeVIPActivity upgradeVIPActivity) {
        this.activity = upgradeVIPActivity;
    }
}
