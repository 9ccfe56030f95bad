/*
 * Opens this app's own listing in the store app and, if no app handles the market link, opens the
 * same listing as a web page.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.peldavan.rechargecard.scanner.MySetting;

public final class OpenMarketListener implements View.OnClickListener {
    /**
     * Must be a MySetting; onClick casts it and would throw ClassCastException otherwise.
     */
    public final KeyEvent.Callback target;

    @Override
    public final void onClick(View view) {
        Activity activity = ((MySetting) this.target).updater.activity;
        // The package name comes from the running activity, so the link follows the id the app is
        // installed under.
        Uri parse = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        intent.addFlags(1208483840);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public OpenMarketListener(KeyEvent.Callback callback) {
        this.target = callback;
    }
}
