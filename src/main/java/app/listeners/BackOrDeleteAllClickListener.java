/*
 * Handles two buttons, chosen by action code. Action 0 closes the MySetting owner with a
 * left-to-right slide. Any other action asks a DataPreview owner to confirm deleting all cards,
 * using a non-cancelable dialog with a styled title. Yes goes to UpdateOrDeleteAllListener kind 1
 * and No to DismissOrIgnoreListener kind 1. The owner must be the activity type its action casts
 * to.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import app.tools.DismissOrIgnoreListener;
import app.tools.UpdateOrDeleteAllListener;
import com.peldavan.rechargecard.scanner.MySetting;
import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.pro.DataPreview;

public final class BackOrDeleteAllClickListener implements View.OnClickListener {
	public final int action;
	public final AppCompatActivity owner;

	@Override
	public final void onClick(View v) {
		switch(action){
		case 0: {
			Activity activity = (MySetting) owner;
			activity.finish();
			// The transition is set right after finish, so the closing screen uses these
			// animations instead of the default ones.
			activity.overridePendingTransition(R.anim.activity_left_to_right, R.anim.activity_left_to_right_2);
			break;
		}
		default: {
			DataPreview export = (DataPreview) owner;
			AlertDialog.Builder deleteBuilder;
			TextView titleView;
			LinearLayout.LayoutParams titleParams;
			// With no cards there is nothing to delete, so only a toast is shown.
			if(export.cards.size() == 0)
				Toast.makeText(export, R.string.no_data, Toast.LENGTH_SHORT).show();
			else {
				deleteBuilder = new AlertDialog.Builder(export);
				// Because the dialog is not cancelable, it can be left only through Yes or No.
				deleteBuilder.setCancelable(false);
				deleteBuilder.setMessage(R.string.message_delete_all);

				titleView = new TextView(export);
				titleView.setTextColor(ContextCompat.getColor(export, android.R.color.black));
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
				titleView.setTypeface(Typeface.DEFAULT_BOLD);

				titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Margins and padding are raw pixel values, not scaled by screen density.
				titleParams.setMargins(0, 20, 0, 0);
				titleView.setPadding(0, 30, 0, 20);
				titleView.setLayoutParams(titleParams);
				titleView.setText(export.getResources().getString(R.string.warning));
				titleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);

				deleteBuilder.setCustomTitle(titleView);
				deleteBuilder.setPositiveButton(R.string.yes, new UpdateOrDeleteAllListener(1,export));
				deleteBuilder.setNegativeButton(R.string.no, new DismissOrIgnoreListener(1));
				deleteBuilder.show();
			}
			break;
		}
		}
		return;
	}

	public BackOrDeleteAllClickListener(AppCompatActivity owner2, int varType) {
		super();
		this.action = varType;
		this.owner = owner2;
	}
}
