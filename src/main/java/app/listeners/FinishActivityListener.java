/*
 * View click handler that closes the result screen it was built with. The clicked view is ignored,
 * so it can be attached to any button.
 */
package app.listeners;

import android.view.View;

import com.peldavan.rechargecard.scanner.ResultActivity;

public final class FinishActivityListener implements View.OnClickListener {
    public final ResultActivity activity;

    public FinishActivityListener(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
