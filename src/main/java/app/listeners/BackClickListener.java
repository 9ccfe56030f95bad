/*
 * Closes the tool screen on click and replaces the default exit animation with a right-to-left
 * pair.
 */
package app.listeners;

import android.view.View;

import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.ToolActivity;

public final class BackClickListener implements View.OnClickListener {
	public final ToolActivity activity;

	@Override
	public final void onClick(View v) {
		activity.finish();
		// This call comes directly after finish() so the platform applies these animations to this
		// exit.
		activity.overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_right_to_left_2);
	}

	public BackClickListener(ToolActivity activity) {
		super();
		this.activity = activity;
	}
}
