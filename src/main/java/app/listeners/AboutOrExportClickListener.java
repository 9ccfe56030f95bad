/*
 * Handles two buttons, chosen by action code. Action 0 shows an About dialog with the app name and
 * installed version, built on the activity held by the MySetting owner's updater. Any other action
 * starts a card export from a DataPreview owner, and the path depends on API level. On 30 and up,
 * a file-name dialog opens and its Save button goes to FileSaveClickListener. On 29 the scoped
 * export dialog opens, and on 28 and below the legacy one, in both cases only once write-storage
 * permission is granted. The owner must be the activity type its action casts to.
 */
package app.listeners;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AppCompatActivity;
import app.cardscan.FileSaveClickListener;
import app.cardscan.NoOpClickListener;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import app.tools.DismissOrIgnoreListener;
import com.peldavan.rechargecard.scanner.MySetting;
import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.pro.DataPreview;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class AboutOrExportClickListener implements View.OnClickListener {
	public final int action;
	public final AppCompatActivity owner;

	@Override
	public final void onClick(View v) {
		String rate = "";
		switch(action) {
		case 0: {
			final Context aboutContext = ((MySetting) owner).updater.activity;
			try {
				// If the version lookup throws, rate stays empty, so the message shows only the
				// app name with no "Version" line.
				rate = aboutContext.getPackageManager().getPackageInfo(aboutContext.getPackageName(), 0).versionName;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(aboutContext);
			String message = aboutContext.getResources().getString(R.string.app_name) + "\n" + (!rate.equals("") ? "Version " + rate : rate);
			// The builder's AlertParams fields are set directly rather than through setters. The
			// Close button uses DismissOrIgnoreListener kind 0.
			AlertController.AlertParams params = dialogBuilder.P;
			params.mMessage = message;
			params.mTitle = aboutContext.getResources().getString(R.string.about_us);
			params.mCancelable = true;
			params.mIconId = android.R.drawable.ic_dialog_info;
			String closeText = aboutContext.getResources().getString(R.string.close);
			DismissOrIgnoreListener closeListener = new DismissOrIgnoreListener(0);
			params.mPositiveButtonText = closeText;
			params.mPositiveButtonListener = closeListener;
			dialogBuilder.create().show();
			break;
		}
		default: {
			DataPreview export = (DataPreview) owner;
			AlertDialog.Builder exportBuilder;
			TextView titleView;
			LinearLayout.LayoutParams titleParams;
			int sdk = Build.VERSION.SDK_INT;
			if (sdk >= 30) {
				try {
					// An empty card list gets only a toast, and no dialog opens.
					if(export.cards.size() == 0)
						Toast.makeText(export, R.string.no_data, Toast.LENGTH_SHORT).show();
					else {
						exportBuilder = new AlertDialog.Builder(export);
						exportBuilder.setCancelable(false);
						exportBuilder.setIcon(android.R.drawable.ic_dialog_info);

						titleView = new TextView(export);
						titleView.setTextColor(ContextCompat.getColor(export, android.R.color.black));
						titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
						titleView.setTypeface(Typeface.DEFAULT_BOLD);

						titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						// Margins and padding here are raw pixel values, not scaled by screen
						// density.
						titleParams.setMargins(0, 20, 0, 0);
						titleView.setPadding(0, 30, 0, 20);
						titleView.setLayoutParams(titleParams);
						titleView.setText(export.getResources().getString(R.string.file_name));
						titleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);

						final EditText input = new EditText(export);
						input.setSingleLine(true);
						// When the auto-filename preference is on (default true), the field is
						// prefilled with "ListCards_" followed by the current time as
						// day-month-year_hour-minute-second. Otherwise it starts empty.
						final boolean autoFilename = export.preferences.readBoolean("preferences_auto_generate_filename_excel", true);
						if(autoFilename) {
							Calendar calendar = Calendar.getInstance();
							SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss");
							String date = simpleDateFormat.format(calendar.getTime());
							input.setText("ListCards_" + date);
						}
						exportBuilder.setCustomTitle(titleView);
						exportBuilder.setView(input);
						// Save passes the EditText to FileSaveClickListener kind 1, which reads
						// the chosen name there. Because the dialog is not cancelable, it closes
						// only through Save or Cancel.
						exportBuilder.setPositiveButton(R.string.save, new FileSaveClickListener(export,input,1));
						exportBuilder.setNegativeButton(R.string.cancel, new NoOpClickListener(1));
						exportBuilder.show();
					}
				} catch(Exception ex) {
					// Any exception while building the dialog is logged and reported with a fixed
					// error toast, so the click does not crash the screen.
					ex.printStackTrace();
					Toast.makeText(export, "Lỗi khi xuất file Excel!", Toast.LENGTH_SHORT).show();
				}
			}
			else if (sdk == 29) {
				// With the permission held, the scoped dialog opens. If the user has denied it
				// before, an explanation dialog is shown instead. Otherwise the permission is
				// requested under request code 222.
				if(ContextCompat.checkSelfPermission(export, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
					export.showExportDialogScoped();
				else if (ActivityCompat.shouldShowRequestPermissionRationale(export, Manifest.permission.WRITE_EXTERNAL_STORAGE))
					export.showPermissionDeniedDialog();
				else
					ActivityCompat.requestPermissions(export, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
			}
			else if (sdk <= 28) {
				Log.i("scanlog", "android - api " + sdk);
				if(ContextCompat.checkSelfPermission(export, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					// The break leaves the switch once the legacy dialog is shown, so the
					// permission steps below run only when the grant is missing.
					export.showExportDialogLegacy();
					break;
				}
				if (ActivityCompat.shouldShowRequestPermissionRationale(export, Manifest.permission.WRITE_EXTERNAL_STORAGE))
					export.showPermissionDeniedDialog();
				else
					ActivityCompat.requestPermissions(export, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
			}
			break;
		}
		}
		return;
	}

	public AboutOrExportClickListener(AppCompatActivity owner2, int varType) {
		super();
		this.action = varType;
		this.owner = owner2;
	}
}
