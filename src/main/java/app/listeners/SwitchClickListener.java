/*
 * View click handler with three behaviors chosen by kind, casting the held activity to match. Kind
 * 0 opens the privacy policy link from the resources through the settings screen's update checker.
 * Kind 1 moves on from the splash screen to the main screen. Any other kind closes the data
 * preview.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peldavan.rechargecard.scanner.MySetting;
import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.SplashActivity;
import com.peldavan.rechargecard.scanner.pro.DataPreview;

import androidx.appcompat.app.AppCompatActivity;
import app.tools.UpdateChecker;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public SwitchClickListener(AppCompatActivity target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AppCompatActivity contextHolder = this.target;
        switch (i) {
            case 0:
                // The view intent is started from the activity held by the update checker, not
                // from the clicked screen. An ACTION_VIEW intent lets the system choose an app
                // that can open the link.
                UpdateChecker updateChecker = ((MySetting) contextHolder).updater;
                Activity activity = updateChecker.activity;
                Uri parse = Uri.parse(activity.getResources().getString(R.string.url_privacy_policy));
                activity.startActivity(new Intent(Intent.ACTION_VIEW, parse));
                return;
            case 1:
                SplashActivity splashActivity = (SplashActivity) contextHolder;
                splashActivity.openMainActivity();
                return;
            default:
                DataPreview dataPreview = (DataPreview) contextHolder;
                dataPreview.finish();
                return;
        }
    }
}
