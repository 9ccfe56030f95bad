/*
 * Lets the user crop an image, runs an on-device recognizer on the crop, and shows the resulting
 * code between an editable prefix and suffix so it can be dialed, copied or shared. A re-scan
 * checks the image-read permission. If it is granted, startCrop opens the crop screen with request
 * code 203. Otherwise checkStoragePermission asks with code 222, and onRequestPermissionsResult
 * starts the crop once permission is granted. onActivityResult loads the cropped image and
 * attaches ResultHandler and ListenerAdapter to the recognizer task. The banner is built in
 * onCreate and paused, resumed and destroyed through the AdManager singleton, but only when
 * neither the premium nor the remove-ads flag is set.
 */
package com.peldavan.rechargecard.scanner.vm;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.peldavan.rechargecard.scanner.EmptyCancelListener;
import com.peldavan.rechargecard.scanner.R;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import platform.AppInstance;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Executor;

import app.tools.AppPrefs;
import app.tools.BeepPlayer;

import app.listeners.DismissAlertListener;
import app.listeners.DialListener;
import app.listeners.ListenerAdapter;

import ads.AdViewBase;

import ads.AdManager;
import ads.BannerAdListener;

import u5.k_2;
import tasks.Task;

import handlers.OpenSettingsListener;
import handlers.ResultHandler;
import handlers.SavePrefixListener;
import handlers.SaveResultListener;
import handlers.SaveSuffixListener;

import x2.g_2;

public class ScanImageActivity extends AppCompatActivity {

    /**
     * Static, so it is overwritten by every onCreate and shared by all instances; it holds only
     * the language code of the default locale.
     */
    public static String language = "";
    public ImageView croppedImageView;
    public LinearLayout resultLayout;
    /**
     * Both defaults are static and reloaded from string resources on each onCreate.
     */
    public static String defaultPrefix;
    public static String defaultSuffix;
    public LinearLayout noCodeLayout;
    public Button selectImageButton;
    public ImageButton callButton;
    public ImageButton copyButton;
    public ImageButton shareButton;
    public TextView prefixText;
    public TextView resultText;
    public TextView suffixText;
    /**
     * Read only by onBtnReScanClicked: while false, a re-scan also hides the cropped image.
     */
    public boolean resultVisible;
    public AppPrefs preferences;
    public BeepPlayer soundFeedback;
    /**
     * Starts as true, then onCreate replaces it with the stored "preferences_vibrate" value, which
     * defaults to true.
     */
    public boolean vibrateEnabled = true;
    public String lastResult = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_from_image);

        // Must be created before the ad check below, and before onPause, onResume or onDestroy
        // run, because each of them reads the premium flags from it.
        preferences  = new AppPrefs(this);

        if (!preferences.isPremium() && !preferences.isRemoveAdsOnly()) {
            ////////// admob /////////
            AdManager adManager = AdManager.getInstance();
            // The singleton keeps a reference to this activity, its container and its view, so the
            // lifecycle methods below reach the same view through getInstance().
            adManager.activity = this;
            adManager.adContainer = findViewById(R.id.admob_view_container_scanimage);
            adManager.adView = new ads.AdView(adManager.activity);
            adManager.adView.setAdUnitId(adManager.activity.getResources()
                    .getString(R.string.adm_adaptive_banner_scan_image));

            // adaptive banner width in dp: the container's width, or the screen's if not laid out yet
            Display defaultDisplay = adManager.activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            float density = metrics.density;
            float containerWidth = adManager.adContainer.getWidth();
            // Converts pixels to dp. If the container is not laid out yet, its width reads 0 and
            // the screen width is used instead. For example, widthPixels 1080 at density 2.75
            // gives 392.7, which truncates to 392 dp.
            int adWidth = (int) ((containerWidth == 0.0F ? metrics.widthPixels : containerWidth) / density);
            ads.AdSize adSize = ads.AdSize.getAnchoredAdaptiveSize(adManager.activity, adWidth);

            // Sizes the container to exactly the adaptive size, so the banner keeps its place in
            // the layout before an ad arrives.
            adManager.adContainer.setLayoutParams(new FrameLayout.LayoutParams(
                    adSize.getWidthInPixels(adManager.activity), adSize.getHeightInPixels(adManager.activity)));
            adManager.adContainer.setMinimumWidth(adSize.getWidthInPixels(adManager.activity));
            adManager.adContainer.setMinimumHeight(adSize.getHeightInPixels(adManager.activity));
            // Clears any earlier child so the container holds only the new view.
            adManager.adContainer.removeAllViews();
            adManager.adContainer.addView(adManager.adView);
            adManager.adView.setAdSize(adSize);

            ads.AdRequest.Builder requestBuilder = new ads.AdRequest.Builder();
            ads.AdRequest adRequest = new ads.AdRequest(requestBuilder);
            adManager.adView.loadAd(adRequest);
            adManager.adView.setAdListener(new BannerAdListener());
            ////////// end admob /////////
        }else {
            // Premium users and remove-ads users get no ad setup at all, and the banner card is
            // hidden.
            findViewById(R.id.card_banner_ad).setVisibility(View.GONE);
        }


        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(
                getApplicationContext(), R.color.black));

        soundFeedback = new BeepPlayer(this);
        // Prepared once here so later playback by the result handling does not have to load the
        // sound first.
        soundFeedback.prepareBeep();

        vibrateEnabled = preferences.readBoolean("preferences_vibrate", true);

        croppedImageView = findViewById(R.id.img_cropped_card);
        noCodeLayout = findViewById(R.id.ll_no_card_code_detected);
        resultLayout = findViewById(R.id.ll_result);
        prefixText = findViewById(R.id.txt_prefix);
        resultText = findViewById(R.id.txt_result);
        suffixText = findViewById(R.id.txt_suffix);
        selectImageButton = findViewById(R.id.btn_select_image);
        callButton = findViewById(R.id.btn_call_to_recharge);
        copyButton = findViewById(R.id.btn_copy);
        shareButton = findViewById(R.id.btn_share);

        ImageView back = findViewById(R.id.img_icon_back);
        // The back icon is wired through DialListener with the argument 2 rather than through
        // onBackPressed.
        back.setOnClickListener(new DialListener(2, this));

        defaultPrefix = getResources().getString(R.string.prefix_to_recharge_default);
        defaultSuffix = getResources().getString(R.string.suffix_to_recharge_default);

        language = Locale.getDefault().getLanguage();
    }




    @Override
    public final void onPause() {
        // Repeats the premium check from onCreate. When ads were never set up, the singleton's
        // view is skipped.
        if (!preferences.isPremium() && !preferences.isRemoveAdsOnly()) {
            ////////// admob /////////
            AdViewBase adView = AdManager.getInstance().adView;
            if (adView != null)  adView.pause();
            ////////// end admob /////////
        }

        super.onPause();

    }

    @Override
    public final void onResume() {
        if (!preferences.isPremium() && !preferences.isRemoveAdsOnly()) {
            ////////// admob /////////
            AdViewBase adView = AdManager.getInstance().adView;
            if (adView != null) {
                adView.resume();
            }
            ////////// end admob /////////
        }

        super.onResume();

    }

    /** Called before the activity is destroyed. */
    @Override
    public final void onDestroy() {
        // Destroys the banner before super.onDestroy, under the same premium check as the other
        // lifecycle methods.
        if (!preferences.isPremium() && !preferences.isRemoveAdsOnly()) {
            ////////// admob /////////
            AdViewBase adView = AdManager.getInstance().adView;
            if (adView != null)
                adView.destroy();
            ////////// end admob /////////
        }

        super.onDestroy();
    }

    /**
     * Builds the crop options and launches CropImageActivity. The crop result returns to
     * onActivityResult under request code 203.
     */
    public final void startCrop() {

            g_2 options = new g_2();

            options.B = CropImageView.Guidelines.ON;
        options.t0 = getString(R.string.scan);
        options.S = Color.RED;
        options.F = false;
        options.Y = 350;
        options.Z = 50;
        options.a0 = 99999;
        options.b0 = 600;
        options.a();
        options.a();

        // start crop activity
        Intent intent = new Intent();
        // The source extra is null and the options travel in a nested bundle under the key names
        // the crop activity reads.
        intent.setClass(this, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);

        // 203 must match the check in onActivityResult, or the crop result will be ignored there.
        startActivityForResult(intent, 203);


    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("cropanh", "requestCode: "+ requestCode +"-- resultCode: "+resultCode +" - data: " + data);
        // Results for any other request code are only logged.
        if (requestCode == 203) { // for cropper

            // When data is null the result is null. The result class is read from the extra and
            // used as a CropResult.
            CropImageView.CropResult result = data == null ? null
                    : (com.canhub.cropper.CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            if (resultCode == Activity.RESULT_OK) {

                Uri croppedImage = result.uriContent;

                // Shows the crop right away, before recognition finishes.
                croppedImageView.setImageURI(croppedImage);
                z8.a_2 chosenImage = null;
                try {
                    // An IOException is only printed, so chosenImage stays null and is still
                    // passed to the recognizer below.
                    chosenImage = z8.a_2.fromFilePath(this, croppedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                AppInstance mlKitContext = AppInstance.getInstance();
                // Called before the component lookup on the shared AppInstance.
                mlKitContext.checkNotDeleted();
                // The task runs asynchronously; its outcome arrives only through the listeners
                // attached below.
                Task recognizeTask = ((v8.a_2) mlKitContext.components.get(v8.a_2.class)).getOnDeviceTextRecognizer().processImage(chosenImage);

                ResultHandler resultHandler = new ResultHandler(ScanImageActivity.this);
                // Both listeners run on the MAIN_THREAD executor, so they may update this
                // activity's views directly.
                Executor executor = k_2.MAIN_THREAD;
                recognizeTask.addOnSuccessListener(executor, resultHandler);
                recognizeTask.addOnFailureListener(executor, new ListenerAdapter(ScanImageActivity.this));
            } else if (resultCode == 204) {
                Toast.makeText(this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
                finish();
            }
        }

    }

    public void onBtnReScanClicked(View view) {
        // From API 33 on, image reads are granted by READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE, so the permission checked depends on the SDK level.
        int permissionCheck = android.os.Build.VERSION.SDK_INT < 33
                ? ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                : ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES);

        // Without permission, the crop starts later from onRequestPermissionsResult, or not at all
        // if the user refuses.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED)
            checkStoragePermission();
        else {
            startCrop();
        }

        // The old result is cleared and the action buttons slide out at once, whether or not the
        // crop actually starts.
        resultText.setText("");
        if(!resultVisible)
            croppedImageView.setVisibility(View.GONE);
        callButton.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom));
        callButton.setVisibility(View.GONE);
        copyButton.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom));
        copyButton.setVisibility(View.GONE);
        shareButton.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom));
        shareButton.setVisibility(View.GONE);
        // Animates the result panel only when it is showing, so an already hidden panel is not
        // animated again.
        if (resultLayout.getVisibility() == View.VISIBLE) {
            resultLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom));
            resultLayout.setVisibility(View.GONE);
        }
    }
    public final void checkStoragePermission() {
        // Uses the same SDK split as onBtnReScanClicked, so the permission requested is the one
        // that was checked.
        if (android.os.Build.VERSION.SDK_INT < 33) {
            //  android.permission.READ_EXTERNAL_STORAGE
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // A rationale is due after an earlier refusal. In that case the dialog pointing to
                // settings is shown and no request is made.
                showPermissionDeniedDialog();
            } else {
                // 222 is the code that onRequestPermissionsResult handles.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
            }
        } else  {
            // android.permission.READ_MEDIA_IMAGES
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                showPermissionDeniedDialog();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 222);
            }
        }

    }

    /**
     * The dialog cannot be cancelled, so it closes only through Close or Settings;
     * OpenSettingsListener receives this activity.
     */
    public final void showPermissionDeniedDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Setting Dialog Message
        alertDialogBuilder.setMessage(getResources().getString(R.string.no_read_storage_permission));
        // Setting Cancelable
        alertDialogBuilder.setCancelable(false);
        // Setting Close button
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.Close), new DismissAlertListener());
        // Setting Settings button
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.settings), new OpenSettingsListener(this));
        AlertDialog alertDialog = alertDialogBuilder.create();
        // Showing Alert Message
        alertDialog.show();
    }

    @Override
    public final void onBackPressed() {
        // The transition is set after super.onBackPressed so it applies to the finishing activity.
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_left_to_right, R.anim.activity_left_to_right_2);
    }

    public void onBtnCallClicked(View view) {

        // Spaces are stripped, and so is the "..." placeholder, so an unset prefix adds nothing to
        // the number.
        String prefix = prefixText.getText().toString().replace(" ", "").replace("...", "");
        String suffix = suffixText.getText().toString().replace(" ", "");

        preferences.putString("PREFIX_RECHARGE",prefix);
        preferences.putString("SUFFIX_RECHARGE",suffix);
        // Spaces inside the result are removed as well. For example, prefix "*100*", result "1234
        // 5678" and suffix "#" give "*100*12345678#".
        String sRecharge = prefix  + resultText.getText().toString().replace(" ", "")  + suffix;
        // Uri.encode percent-encodes characters such as '#', so they stay in the dialed number
        // instead of being read as a URI fragment. ACTION_DIAL only fills in the dialer and needs
        // no call permission.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(sRecharge))));
    }

    public void onBtnCopyClicked(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the result text as shown, spaces included, under the clip label "Card Code".
        ClipData clipData = ClipData.newPlainText("Card Code", resultText.getText());
        clipboard.setPrimaryClip(clipData);
        Toast.makeText(getApplicationContext(),
                getString(R.string.copied) + " " + resultText.getText().toString(),
                Toast.LENGTH_SHORT).show();
    }

    public void onBtnShareClicked(View view) {
        String subject = getResources().getString(R.string.card_code);
        String body = resultText.getText().toString();
        // Sends the result as plain text, with a chooser whose title comes from the share_via
        // string.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(share,
                getResources().getString(R.string.share_via)));
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only 222 is handled here. It returns before the super call, so other codes fall through
        // to super.
        switch (requestCode) {

            case 222: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same entry point as a re-scan after a granted permission. A cancelled
                    // request arrives with empty arrays and shows the dialog.
                    startCrop();
                    
                } else {
                    // permission denied.
                    showPermissionDeniedDialog();
                }
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    public void txtPrefixClicked(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        final EditText editText = new EditText(getApplicationContext());
        // Uses the same input type and single-line setup as the result and suffix editors.
        editText.setInputType(12307);
        editText.setMaxLines(1);
        editText.setTextColor(Color.BLACK);
        editText.setSingleLine();
        editText.requestFocus();
        // A prefix that reads "..." opens as an empty field, so the user does not have to delete
        // the placeholder.
        editText.setText(prefixText.getText().toString().equals("...") ? "" : prefixText.getText());

        alertDialogBuilder.setTitle(R.string.change_prefix);
        alertDialogBuilder.setView(editText);
        // SavePrefixListener gets the EditText itself and reads its text only when Save is
        // pressed.
        alertDialogBuilder.setPositiveButton(R.string.save, new SavePrefixListener(this, editText));

        alertDialogBuilder.setNegativeButton(R.string.cancel, new EmptyCancelListener());

        alertDialogBuilder.show();
    }

    public void txtResultClicked(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        final EditText editText = new EditText(getApplicationContext());
        editText.setInputType(12307);
        editText.setMaxLines(1);
        editText.setTextColor(Color.BLACK);
        editText.setSingleLine();
        editText.requestFocus();
        // Starts from the recognized text, which the user may correct before the call, copy or
        // share actions use it.
        editText.setText(resultText.getText());

        alertDialogBuilder.setTitle(getResources().getString(R.string.card_code_detected));
        alertDialogBuilder.setView(editText);

        // SaveResultListener is given this activity and the editor; Cancel only closes the dialog
        // through EmptyCancelListener.
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new SaveResultListener(this, editText));

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new EmptyCancelListener());

        alertDialogBuilder.show();
    }

    public void txtSuffixClicked(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        final EditText editText = new EditText(getApplicationContext());
        editText.setInputType(12307);
        editText.setMaxLines(1);
        editText.setTextColor(Color.BLACK);
        editText.setSingleLine();
        editText.requestFocus();
        // Unlike the prefix editor, the current suffix is copied as is, with no placeholder check.
        editText.setText(suffixText.getText());

        alertDialogBuilder.setTitle(R.string.change_suffix);
        alertDialogBuilder.setView(editText);

        // SaveSuffixListener is given this activity and the editor, the same way the prefix editor
        // hands over its field.
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.save), new SaveSuffixListener(this, editText));

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new EmptyCancelListener());

        alertDialogBuilder.show();
    }
}
