/*
 * Opens an email chooser addressed to the admin address for feedback, falling back to a short
 * toast when the device has no app that can take the intent.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.peldavan.rechargecard.scanner.MySetting;
import com.peldavan.rechargecard.scanner.R;

import app.tools.UpdateChecker;

public final class FeedbackEmailListener implements View.OnClickListener {
    public final MySetting settings;

    @Override
    public final void onClick(View view) {
        UpdateChecker updateChecker = this.settings.updater;
        Intent intent = new Intent("android.intent.action.SEND");
        // This type limits the chooser to apps that accept email messages.
        intent.setType("message/rfc822");
        Activity activity = updateChecker.activity;
        intent.putExtra("android.intent.extra.EMAIL", new String[]{activity.getResources().getString(R.string.admin_email)});
        // The subject reads as the feed_back text, " - ", the app name, then " [Android]"; the
        // body is left empty for the user to fill.
        intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.feed_back) + " - " + activity.getString(R.string.app_name) + " [Android]");
        intent.putExtra("android.intent.extra.TEXT", "");
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.select_app)));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(activity, activity.getResources().getString(R.string.email_not_setup), Toast.LENGTH_SHORT).show();
        }
    }

    public FeedbackEmailListener(MySetting mySetting) {
        this.settings = mySetting;
    }
}
