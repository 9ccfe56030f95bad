/*
 * Opens the developer's store listing: it first tries a store-app search by publisher id, built
 * from the dev_id string with plus signs turned into spaces, and when no app can handle that link
 * it opens the publisher page in a browser. The fallback web URL uses dev_id as stored, without
 * that replacement.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peldavan.rechargecard.scanner.MySetting;
import com.peldavan.rechargecard.scanner.R;

public final class DeveloperPageListener implements View.OnClickListener {
    public final MySetting settings;

    @Override
    public final void onClick(View view) {
        Activity activity = this.settings.updater.activity;
        StringBuilder sb = new StringBuilder("market://search?q=pub:");
        sb.append(activity.getResources().getString(R.string.dev_id).replace("+", " "));
        Uri parse = Uri.parse(sb.toString());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        intent.addFlags(1208483840);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=" + activity.getResources().getString(R.string.dev_id))));
        }
    }

    public DeveloperPageListener(MySetting mySetting) {
        this.settings = mySetting;
    }
}
