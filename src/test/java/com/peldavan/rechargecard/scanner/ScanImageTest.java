/*
 * Robolectric tests that drive the picture-scanning screen from the select-image tap to the shown
 * result, with a real picture file in place of user input. They cover the media permission
 * request, the cropper started for a result, a picked file passed back through it, and a wait for
 * recognition to show either the result block or the no-code block. The helpers chain together:
 * scan grants the permission, opens the screen, clicks, takes the crop intent with cropStarted,
 * feeds a picture through pick and then polls. Settings are written to the default preferences
 * before a scan, and the stored prefix and suffix are read back after actions to check what the
 * screen saved.
 */
package com.peldavan.rechargecard.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.EnumSet;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.canhub.cropper.CropImageActivity;
import com.peldavan.rechargecard.scanner.vm.ScanImageActivity;

/** Scan from a picture: pick through the cropper, recognise, dial/copy/share, edit, back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanImageTest.Decoder.class)
public class ScanImageTest {
    /** Robolectric's decoder lacks the SDK 31+ file-descriptor form setImageURI takes: read it as a stream. */
    @Implements(ImageDecoder.class)
    public static class Decoder extends ShadowImageDecoder {
        /**
         * Wraps the descriptor in a FileInputStream and hands it to the stream-based nCreate with
         * a 16384-byte read buffer, so a picture opened by descriptor is decoded through the
         * stream path instead.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                ImageDecoder.Source source) {
            return nCreate(new FileInputStream(fd), new byte[16384], preferAnimation, source);
        }
    }

    /**
     * The only permission these tests grant, deny or expect to be requested when select image is
     * tapped.
     */
    private static final String MEDIA = Manifest.permission.READ_MEDIA_IMAGES;

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.setUp();
    }

    /**
     * The tests assert against the same preference store the screen writes prefix and suffix to,
     * so writes made here before a scan are what the screen reads.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(TestSupport.app());
    }

    /**
     * setup() runs create, start and resume, so the views exist and can take clicks as soon as
     * this returns.
     */
    private static ScanImageActivity open() {
        return Robolectric.buildActivity(ScanImageActivity.class).setup().get();
    }

    /** The crop screen the picture screen started, for request 203. */
    private static Intent cropStarted(ScanImageActivity activity) {
        // Reading the next started activity consumes it, so the following call sees the one after.
        // If nothing was started, this returns null and the next line fails with a
        // NullPointerException rather than an assertion.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(203, started.requestCode);
        return started.intent;
    }

    /** The user picks the file in the crop screen, whose result goes back to the picture screen. */
    private static void pick(ScanImageActivity activity, Intent crop, File picture) {
        // The cropper is built from the exact intent the screen started, so it runs with the
        // screen's options. On setup it starts its own content pick, which the next lines check
        // and answer.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        Intent getContent = shadowOf(cropper).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        // Answers the content pick with a file URI. The cropper then sets its own result code and
        // intent, whether or not it could load the file.
        shadowOf(cropper).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The original crop intent is passed back so Robolectric matches the result to the
        // screen's pending request for code 203. A failed crop also reaches the screen this way.
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** Select image (permission held), pick a picture of text, wait for what recognition shows. */
    private static ScanImageActivity scan(String text) throws Exception {
        TestSupport.grant(MEDIA);
        ScanImageActivity activity = open();
        click(activity, R.id.btn_select_image);
        // The text is drawn into a picture, the picture is saved as a file, and that file is
        // handed to the cropper.
        pick(activity, cropStarted(activity), TestSupport.pictureFile(TestSupport.cardPicture(text, 900, 200, 48)));
        // Recognition completes off the main thread, so this polls until either outcome is
        // visible. Returning on either one lets tests also check the no-code case.
        TestSupport.waitFor(() -> activity.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE
                || activity.findViewById(R.id.ll_no_card_code_detected).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Vibrator vibrator() {
        return (Vibrator) TestSupport.app().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /** The system's permission screen, started by the request, answers it. */
    private static void answer(Activity activity, boolean granted) {
        // The platform shows the permission request as a started activity; consuming it here
        // leaves the crop start as the next one for cropStarted.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        // The grant is made before the result is delivered, so the app's permission state already
        // agrees with the result the screen receives.
        if (granted) {
            TestSupport.grant(MEDIA);
        }
        // The extras mirror the platform's permission result: a names array and a parallel results
        // array, with one entry each here.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{MEDIA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
    }

    /**
     * Without the permission, the first tap asks for it with request code 222 instead of starting
     * the cropper. Once it is granted, the crop starts, and a second tap with the permission held
     * goes straight to the cropper.
     */
    @Test
    public void selectImageOpensCropperWithPermissionOrOnceGranted() {
        ScanImageActivity activity = open();
        click(activity, R.id.btn_select_image);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(222, asked.requestCode);
        assertEquals(MEDIA, asked.requestedPermissions[0]);
        answer(activity, true);
        cropStarted(activity);
        click(activity, R.id.btn_select_image);
        cropStarted(activity);
    }

    @Test
    public void deniedPermissionShowsCloseAndSettingsThatAsksAgain() {
        ScanImageActivity activity = open();
        click(activity, R.id.btn_select_image);
        answer(activity, false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.no_read_storage_permission), shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(activity.getString(R.string.Close), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // The negative button leads to a fresh permission request, which answer(activity, true)
        // below consumes before the crop starts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());
        answer(activity, true);
        cropStarted(activity);

        // Once refused, the system says to explain first: the tap shows the dialog; Close only closes it.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(MEDIA, true);
        // With the rationale flag set and the permission revoked, the tap shows a new dialog
        // instead of requesting. Its positive Close button only dismisses it, which the null check
        // on started activities confirms.
        shadowOf(TestSupport.app()).denyPermissions(MEDIA);
        click(activity, R.id.btn_select_image);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != dialog && again.isShowing());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(again.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void pictureWithCodeShowsCodeWithDefaultsBeepsAndVibrates() throws Exception {
        // A length of 12 matches the twelve digits of the scanned code. The prefix shows the "..."
        // placeholder and is not stored, while the default "#" suffix is written to preferences.
        prefs().edit().putInt("LENGTH_OF_NUMBER", 12).commit();
        ScanImageActivity activity = scan("PIN 1234 5678 9012");
        assertEquals("1234 5678 9012", text(activity, R.id.txt_result));
        assertEquals("...", text(activity, R.id.txt_prefix));
        assertEquals("#", text(activity, R.id.txt_suffix));
        assertEquals("#", prefs().getString("SUFFIX_RECHARGE", null));
        assertFalse(prefs().contains("PREFIX_RECHARGE"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_cropped_card).getVisibility());
        assertNotNull(activity.croppedImageView.getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_card_code_detected).getVisibility());
        for (int id : new int[]{R.id.btn_call_to_recharge, R.id.btn_copy, R.id.btn_share}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // Either player state is accepted because a short sound may already have finished while
        // the test waited for recognition.
        assertTrue(EnumSet.of(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED)
                .contains(shadowOf(activity.soundFeedback.player).getState()));
        assertEquals(100, shadowOf(vibrator()).getMilliseconds());
    }

    @Test
    public void codeLineFollowsLengthSetting() throws Exception {
        // The ten-digit code is shown while no length is stored. With the length set to 12, the
        // same picture gives the no-code block, and the result block and dial button stay hidden.
        ScanImageActivity unset = scan("1234 5678 90");
        assertEquals("1234 5678 90", text(unset, R.id.txt_result));

        prefs().edit().putInt("LENGTH_OF_NUMBER", 12).commit();
        ScanImageActivity twelve = scan("1234 5678 90");
        assertEquals(View.VISIBLE, twelve.findViewById(R.id.ll_no_card_code_detected).getVisibility());
        assertEquals(View.GONE, twelve.findViewById(R.id.ll_result).getVisibility());
        assertEquals(View.GONE, twelve.findViewById(R.id.btn_call_to_recharge).getVisibility());
    }

    @Test
    public void storedPrefixSuffixAndSoundSettingsElseVietnameseDefaults() throws Exception {
        // Stored values are shown as stored. With beep off the player is never created, and with
        // vibrate off the vibrator records 0 ms.
        prefs().edit().putString("PREFIX_RECHARGE", "*101*").putString("SUFFIX_RECHARGE", "*9#")
                .putBoolean("preferences_play_beep", false).putBoolean("preferences_vibrate", false).commit();
        ScanImageActivity stored = scan("1234 5678 9012");
        assertEquals("*101*", text(stored, R.id.txt_prefix));
        assertEquals("*9#", text(stored, R.id.txt_suffix));
        assertNull(stored.soundFeedback.player);
        assertEquals(0, shadowOf(vibrator()).getMilliseconds());

        // clear() removes every key, including the beep and vibrate flags, so the Vietnamese run
        // below uses the defaults throughout.
        prefs().edit().clear().commit();
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("vi", "VN"));
        try {
            ScanImageActivity vietnamese = scan("1234 5678 9012");
            assertEquals("*100*", text(vietnamese, R.id.txt_prefix));
            assertEquals("#", text(vietnamese, R.id.txt_suffix));
            assertEquals("*100*", prefs().getString("PREFIX_RECHARGE", null));
            assertEquals("#", prefs().getString("SUFFIX_RECHARGE", null));
        } finally {
            // The default locale is global to the JVM, so it is restored even if an assertion
            // fails and other tests keep their locale.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void cropErrorClosesAndRecognitionFailureShowsAnError() throws Exception {
        TestSupport.grant(MEDIA);
        ScanImageActivity activity = open();
        click(activity, R.id.btn_select_image);
        // The file does not exist, so the crop fails; the screen shows the error toast and
        // finishes.
        pick(activity, cropStarted(activity), new File(TestSupport.app().getCacheDir(), "gone.png"));
        assertEquals(activity.getString(R.string.an_error_occurred), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Clears the first toast so the wait below cannot pass on it.
        ShadowToast.reset();
        ScanImageActivity other = open();
        click(other, R.id.btn_select_image);
        File notPicture = File.createTempFile("card", ".png");
        notPicture.deleteOnExit();
        // A file whose bytes are not an image gets through the cropper but fails later and
        // asynchronously, hence the wait. The screen stays open with no result shown.
        Files.write(notPicture.toPath(), "no picture here".getBytes());
        pick(other, cropStarted(other), notPicture);
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(other.getString(R.string.an_error_occurred), ShadowToast.getTextOfLatestToast());
        assertFalse(other.isFinishing());
        assertEquals(View.GONE, other.findViewById(R.id.ll_result).getVisibility());
    }

    @Test
    public void dialCopyAndShareTheCode() throws Exception {
        ScanImageActivity activity = scan("1234 5678 9012");
        click(activity, R.id.btn_call_to_recharge);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialed number is the digits without spaces plus the suffix, with "#" URI-encoded as
        // %23. Dialing also stores the prefix as an empty string and the suffix as "#".
        assertEquals("tel:123456789012%23", dial.getData().toString()); // the "..." placeholder is no prefix
        assertEquals("", prefs().getString("PREFIX_RECHARGE", null));
        assertEquals("#", prefs().getString("SUFFIX_RECHARGE", null));

        click(activity, R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the code as displayed, spaces included, and the toast appends it
        // after the copied text and a space.
        assertEquals("1234 5678 9012", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copied) + " 1234 5678 9012", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.btn_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_via), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("1234 5678 9012", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.card_code), share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** Taps the view, types into its dialog and presses its positive button; returns the dialog's title. */
    private static String edit(Activity activity, int id, String before, String typed) {
        // The dialog's custom view is cast to EditText, so a dialog with a different view fails
        // here. idle() lets the positive button's posted work run before the title is read.
        click(activity, id);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = (EditText) shadowOf(dialog).getView();
        assertEquals(before, field.getText().toString());
        field.setText(typed);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        return shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void editPrefixCodeAndSuffixThroughDialogs() throws Exception {
        ScanImageActivity activity = scan("1234 5678 9012");
        // The prefix dialog opens empty even though the view shows "...". The three edits update
        // their views, and only the prefix and suffix are written to preferences.
        assertEquals(activity.getString(R.string.change_prefix), edit(activity, R.id.txt_prefix, "", "*101*"));
        assertEquals(activity.getString(R.string.card_code_detected),
                edit(activity, R.id.txt_result, "1234 5678 9012", "1234 5678 9013"));
        assertEquals(activity.getString(R.string.change_suffix), edit(activity, R.id.txt_suffix, "#", "*#"));
        assertEquals("*101*", text(activity, R.id.txt_prefix));
        assertEquals("1234 5678 9013", text(activity, R.id.txt_result));
        assertEquals("*#", text(activity, R.id.txt_suffix));
        assertEquals("*101*", prefs().getString("PREFIX_RECHARGE", null));
        assertEquals("*#", prefs().getString("SUFFIX_RECHARGE", null));
    }

    @Test
    public void backIconAndSystemBackCloseWithSlide() {
        // This is a shared check given the screen opener and the two slide animation resources
        // expected on close.
        TestSupport.assertBackCloses(ScanImageTest::open, R.anim.activity_left_to_right, R.anim.activity_left_to_right_2);
    }
}
