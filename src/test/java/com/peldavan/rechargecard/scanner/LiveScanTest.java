/*
 * Drives the main scanning screen under Robolectric the way a user would: the camera permission,
 * the number-length dialog, a live scan, the actions on the result, the bottom bar and the ad
 * branch. The scanning helpers grant the camera, store the length, set the full-ad flag, build the
 * activity and create its preview surface. scan then feeds a drawn frame through the camera's
 * preview callback. recognised skips the camera and hands text lines with their boxes straight to
 * the recogniser's success listener. Tests read static state that the screen shares, such as
 * MainActivity.resultText, MainActivity.numberLength, ScanSnapshot.lastValue and
 * UpdateChecker.resultCount, and the Vietnamese test changes the default locale, which tearDown
 * puts back.
 */
package com.peldavan.rechargecard.scanner;

import static org.junit.Assert.*;
import static com.peldavan.rechargecard.scanner.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import app.cardscan.CardDatabaseHelper;
import app.tools.ScanSnapshot;
import app.tools.UpdateChecker;
import com.peldavan.rechargecard.scanner.pro.DataPreview;
import com.peldavan.rechargecard.scanner.vm.ScanImageActivity;
import textdetection.TextSuccessListener;
import vision.FrameData;

/** The live scan and the main screen's actions, as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class LiveScanTest {
    /**
     * The literal camera permission name, used both to grant it and as the permission reported in
     * onRequestPermissionsResult.
     */
    private static final String CAMERA = "android.permission.CAMERA";
    /**
     * Twelve digits in three groups of four. scan draws it into frames and the screen shows it
     * exactly as written, while dialling and saving drop the spaces, giving 123456789012.
     */
    private static final String CODE = "1234 5678 9012";
    /** Wholly inside the crop band Rect(96,302-384,338) of the upright 480x640 frame. */
    private static final Rect IN_BAND = new Rect(100, 305, 380, 335);
    /**
     * Captured when the test instance is built, before any test sets Vietnamese, so tearDown can
     * restore it.
     */
    private final Locale locale = Locale.getDefault();
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Runs the shared setup first, so prefs below comes from the application that setup
        // provides.
        TestSupport.setUp();
        prefs = PreferenceManager.getDefaultSharedPreferences(app());
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    /** Camera granted, length 12, preview running; the full-ad flag off unless ads. */
    private MainActivity scanning(boolean ads) throws Exception {
        // 12 is the length the assertions read back as "Scanning... 12 numbers".
        return scanning(ads, 12);
    }

    private MainActivity scanning(boolean ads, int length) throws Exception {
        // The grant comes before the activity is built, so onCreate already has the camera and
        // asks for no permission.
        grant(CAMERA);
        // commit writes synchronously, so the activity built two lines later reads this length.
        prefs.edit().putInt("LENGTH_OF_NUMBER", length).commit();
        // Static flag read on the result path. true sends the result to ResultActivity, and false
        // shows it inline on this screen.
        UpdateChecker.showAllFullAds = ads;
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The camera only exists once the surface is created; until then camera(a) finds none.
        surfaceCreated(a);
        return a;
    }

    private static void scan(MainActivity a) throws Exception {
        Camera cam = camera(a);
        // The frame is drawn at the camera's own preview size, so its byte layout matches what the
        // preview callback expects.
        Camera.Size size = cam.getParameters().getPreviewSize();
        shadowOf(cam).invokePreviewCallback(cameraFrame(CODE, size.width, size.height, 24));
    }

    private MainActivity scanned() throws Exception {
        MainActivity a = scanning(false);
        scan(a);
        // Recognition finishes asynchronously, so the test waits until the result layout becomes
        // visible.
        waitFor(() -> a.resultLayout.getVisibility() == View.VISIBLE);
        return a;
    }

    private static AlertDialog dialog() {
        // Returns null when no dialog has been shown; scanShowsResult relies on that.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the work the button posted to the main looper before the caller asserts.
        idle();
    }

    private static void edit(TextView view, String offered, String typed) {
        view.performClick();
        // The dialog's custom view is the EditText. offered is what it shows before editing, which
        // can differ from the view's own text; the prefix shows "..." but offers "".
        EditText input = (EditText) shadowOf(dialog()).getView();
        assertEquals(offered, text(input));
        input.setText(typed);
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(typed, text(view));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static Class<?> started(Activity a) throws Exception {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Pops the next queued start, so each call sees a later one. It returns null when nothing
        // was started.
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    private static void visible(int visibility, View... views) {
        for (View view : views) {
            assertEquals(visibility, view.getVisibility());
        }
    }

    @Test
    public void cameraGrantedAsksLengthAndStartsPreview() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a grant, the first launch requests the camera with request code 111.
        assertEquals(111, shadowOf(a).getLastRequestedPermission().requestCode);
        grant(CAMERA);
        a.onRequestPermissionsResult(111, new String[] {CAMERA}, new int[] {0});
        idle();
        AlertDialog d = dialog();
        assertFalse(shadowOf(d).isCancelable());
        Spinner spinner = d.findViewById(R.id.spinner);
        assertEquals(12, spinner.getAdapter().getCount());
        // Spinner position 3 maps to length 3 + 9 = 12 (see lengthDialogMapsPositions), which is
        // why the stored value below is 12.
        spinner.setSelection(3);
        idle();
        // The selected entry's text turns red once layout runs.
        assertEquals(Color.RED, ((TextView) spinner.getChildAt(0)).getCurrentTextColor());
        click(d, AlertDialog.BUTTON_POSITIVE);
        assertEquals(12, prefs.getInt("LENGTH_OF_NUMBER", -1));
        assertEquals("Scanning... 12 numbers", text(a.statusTopText));
        surfaceCreated(a);
        assertNotNull(camera(a));
    }

    @Test
    public void cameraDeniedShowsPermissionDialog() throws Exception {
        // With the rationale flag set, the activity shows its explanation dialog instead of
        // requesting at once, so no request is recorded yet.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(a).getLastRequestedPermission());
        AlertDialog d = dialog();
        assertFalse(shadowOf(d).isCancelable());
        assertEquals(a.getString(R.string.no_camera_permission), shadowOf(d).getMessage().toString());
        // The negative button is the one that goes on to request the permission.
        click(d, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(111, shadowOf(a).getLastRequestedPermission().requestCode);
        // -1 is a denied result. A fresh dialog replaces the first one, and no recogniser is ever
        // created.
        a.onRequestPermissionsResult(111, new String[] {CAMERA}, new int[] {-1});
        assertNotSame(d, dialog());
        assertTrue(dialog().isShowing());
        assertNull(a.textRecognizer);
    }

    @Test
    public void scanShowsResult() throws Exception {
        MainActivity a = scanned();
        // With full ads off, the result shows inline and no dialog opens.
        assertNull(dialog());
        assertEquals(CODE, text(MainActivity.resultText));
        // With no prefix stored, the screen shows "..." but stores nothing. The default suffix "#"
        // is both shown and stored.
        assertEquals("...", text(MainActivity.prefixText));
        assertEquals("#", text(MainActivity.suffixText));
        assertEquals("#", prefs.getString("SUFFIX_RECHARGE", null));
        visible(View.VISIBLE, a.callButton, a.copyButton, a.rescanButton);
        visible(View.GONE, a.flashButton, a.saveButton, a.dataPreviewButton);
        assertFalse(a.graphicOverlay.laserEnabled);
        // The beep may already have finished by the time this check runs, so either player state
        // passes.
        assertTrue(Arrays.asList(State.STARTED, State.PLAYBACK_COMPLETED).contains(shadowOf(a.soundPlayer.player).getState()));
        assertEquals(100, shadowOf((Vibrator) a.getSystemService(Activity.VIBRATOR_SERVICE)).getMilliseconds());
        // The camera is released once a result is shown.
        assertNull(camera(a));
        assertNull(started(a));
    }

    @Test
    public void editPrefixCodeAndSuffix() throws Exception {
        scanned();
        // The prefix dialog offers "" even though "..." is on screen, because "..." is only a
        // placeholder.
        edit(MainActivity.prefixText, "", "*100*");
        edit(MainActivity.resultText, CODE, "1234 5678 9099");
        edit(MainActivity.suffixText, "#", "*#");
        assertEquals("*100*", prefs.getString("PREFIX_RECHARGE", null));
        assertEquals("*#", prefs.getString("SUFFIX_RECHARGE", null));
    }

    @Test
    public void dialsPrefixCodeAndSuffix() throws Exception {
        // The stored values contain spaces. Dialling removes them from the prefix, the code and
        // the suffix, giving *100* + 123456789012 + #, and writes the cleaned prefix and suffix
        // back.
        prefs.edit().putString("PREFIX_RECHARGE", "*10 0*").putString("SUFFIX_RECHARGE", "# ").commit();
        MainActivity a = scanned();
        a.callButton.performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is Uri-encoded, so '*' and '#' are escaped in the tel: data.
        assertEquals("tel:" + Uri.encode("*100*123456789012#"), dial.getData().toString());
        assertEquals("*100*", prefs.getString("PREFIX_RECHARGE", null));
        assertEquals("#", prefs.getString("SUFFIX_RECHARGE", null));
    }

    @Test
    public void copiesCode() throws Exception {
        MainActivity a = scanned();
        a.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Activity.CLIPBOARD_SERVICE);
        assertEquals(CODE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied " + CODE, ShadowToast.getTextOfLatestToast());
    }

    /**
     * The state after rescan or the first back press: the result is hidden and its text cleared,
     * flash and pick-from-image return, the laser line is on, and a camera is open again.
     */
    private static void assertScanning(MainActivity a) throws Exception {
        visible(View.GONE, a.resultLayout, a.callButton, a.copyButton, a.rescanButton);
        visible(View.VISIBLE, a.flashButton, a.scanFromImageLayout);
        assertEquals("", text(MainActivity.resultText));
        assertEquals("Scanning... 12 numbers", text(a.statusTopText));
        assertTrue(a.graphicOverlay.laserEnabled);
        assertNotNull(camera(a));
    }

    @Test
    public void rescanAndBack() throws Exception {
        MainActivity a = scanned();
        a.rescanButton.performClick();
        assertScanning(a);
        // Clears the last result time so the next frame is not dropped by the two-second window
        // tested in dropsResultsWithinTwoSeconds.
        a.lastScanTime = 0;
        scan(a);
        waitFor(() -> a.resultLayout.getVisibility() == View.VISIBLE);
        // The first back press while a result shows returns to scanning. Only a back press while
        // scanning asks to exit.
        a.onBackPressed();
        assertScanning(a);
        assertNull(dialog());
        a.onBackPressed();
        assertEquals(a.getString(R.string.Are_you_want_to_exit), shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void torch() throws Exception {
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        pm.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        MainActivity a = scanning(false);
        // The camera has to list torch as supported before the button can switch to it.
        shadowOf(camera(a).getParameters()).setSupportedFlashModes("off", "torch");
        String[] modes = {"torch", "off"};
        int[] icons = {R.drawable.flashlight_inverse, R.drawable.flashlight};
        // Each click alternates the mode, torch then off, and swaps the icon to match.
        for (int i = 0; i < 2; i++) {
            a.flashButton.performClick();
            assertEquals(modes[i], camera(a).getParameters().getFlashMode());
            assertEquals(icons[i], shadowOf(a.flashButton.getDrawable()).getCreatedFromResId());
        }
        // Once the device reports no flash, the click only shows a toast.
        pm.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        a.flashButton.performClick();
        assertEquals(a.getString(R.string.cant_use_flash), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumSavesAndPreviews() throws Exception {
        MainActivity a = scanning(false);
        visible(View.GONE, a.dataPreviewButton);
        a.upgradeButton.performClick();
        assertEquals(UpgradeVIPActivity.class, started(a));
        // Buying alters the premium state that a newly built activity reads, so the checks below
        // use a second activity b.
        buy("peldavan_premium_forever");
        MainActivity b = scanning(false);
        visible(View.VISIBLE, b.dataPreviewButton);
        assertNotEquals(View.VISIBLE, b.upgradeButton.getVisibility());
        b.dataPreviewButton.performClick();
        assertEquals(DataPreview.class, started(b));
        scan(b);
        waitFor(() -> b.resultLayout.getVisibility() == View.VISIBLE);
        b.saveButton.performClick();
        try (SQLiteDatabase db = new CardDatabaseHelper(b).getReadableDatabase();
                Cursor c = db.rawQuery("SELECT card_code FROM data", null)) {
            assertTrue(c.moveToFirst());
            // The code is stored without its spaces.
            assertEquals("123456789012", c.getString(0));
        }
        // After saving, the screen goes straight back to scanning.
        assertScanning(b);
    }

    @Test
    public void scanFromPicture() throws Exception {
        MainActivity a = scanning(false);
        TextView label = a.scanFromImageText;
        // Pressing the label turns it orange. Lifting the touch counts as a click and starts the
        // image screen, the same as the button does.
        label.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(a.getColor(R.color.orange), label.getCurrentTextColor());
        label.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertEquals(ScanImageActivity.class, started(a));
        a.scanFromImageButton.performClick();
        assertEquals(ScanImageActivity.class, started(a));
    }

    @Test
    public void bottomBar() throws Exception {
        grant(CAMERA);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        Class<?>[] screens = {ToolActivity.class, MySetting.class};
        // Children 0 and 2 of the bar open ToolActivity and MySetting.
        View[] items = {a.spaceNavigation.getChildAt(0), a.spaceNavigation.getChildAt(2)};
        for (int i = 0; i < 2; i++) {
            items[i].performClick();
            assertEquals(screens[i], started(a));
            // A full pause-to-resume round trip, as when the user returns from the opened screen,
            // clears the bar's selection to -1.
            c.pause().stop().restart().start().resume();
            assertEquals(-1, a.spaceNavigation.currentSelectedItem);
        }
    }

    @Test
    public void adBranchOpensResultScreen() throws Exception {
        MainActivity a = scanning(true);
        scan(a);
        // In the ad branch the result screen opens instead of the inline layout, so the test waits
        // on the result counter.
        waitFor(() -> UpdateChecker.resultCount == 1);
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(CODE, result.getStringExtra("CardCodeDetected"));
        visible(View.GONE, a.resultLayout);
        assertNull(camera(a));
        StringBuilder counts = new StringBuilder();
        // lastScanTime is cleared each time so no call falls inside the two-second window. The
        // assertion pins which of these 22 further results open ResultActivity: calls 3, 6, 11, 16
        // and 21.
        for (int n = 1; n <= 22; n++) {
            a.lastScanTime = 0;
            a.onResultReady();
            if (started(a) == ResultActivity.class) {
                counts.append(n).append(' ');
            }
        }
        assertEquals("3 6 11 16 21 ", counts.toString());
    }

    /** Hands recognised lines (text, box, ...) to the screen's processor as one frame's result. */
    private static void recognised(MainActivity a, Object... lines) {
        // lines must alternate String and Rect; an odd count reads past the end of the array.
        List<a9.a_2.b_2> list = new ArrayList<>();
        for (int i = 0; i < lines.length; i += 2) {
            list.add(new a9.a_2.b_2((String) lines[i], (Rect) lines[i + 1]));
        }
        FrameData.FrameMetadata frame = new FrameData.FrameMetadata();
        frame.width = 640;
        frame.height = 480;
        // A 640x480 frame with rotation 1. IN_BAND and the other boxes are given in the upright
        // 480x640 frame this yields.
        frame.rotation = 1;
        new TextSuccessListener(a.textRecognizer.frameProcessor, frame, a.graphicOverlay)
                .onSuccess(new a9.a_2(Arrays.asList(new a9.a_2.d_2(list))));
        // Reset after every call, so consecutive calls within two seconds are all processed.
        a.lastScanTime = 0;
    }

    private static void assertAccepted(String line, int count) {
        // lastValue holds the raw accepted line and resultCount counts accepted results. "" and 0
        // mean nothing has been accepted since setup.
        assertEquals(line, ScanSnapshot.lastValue);
        assertEquals(count, UpdateChecker.resultCount);
    }

    @Test
    public void acceptsByDigitCountInsideCropBand() throws Exception {
        MainActivity a = scanning(false);
        // Four lines are each rejected: 11 digits inside the band, the full code above the band (y
        // 100-130 against 302-338), a left edge at 90 past the band's 96, and a bottom at 345 past
        // 338.
        recognised(a, "1234 5678 901", IN_BAND, CODE, new Rect(100, 100, 380, 130),
                CODE, new Rect(90, 305, 380, 335), CODE, new Rect(100, 305, 380, 345));
        assertAccepted("", 0);
        recognised(a, "PIN 1234-5678-9012", IN_BAND);
        // Letters and dashes do not stop acceptance, because the 12 digits are what count. The
        // shown result keeps only the digits.
        assertAccepted("PIN 1234-5678-9012", 1);
        assertEquals("123456789012", text(MainActivity.resultText));
        // The static length is set directly, skipping the preference. At -1, 9 digits are rejected
        // and 10 accepted.
        MainActivity.numberLength = -1;
        recognised(a, "123 456 789", IN_BAND);
        assertAccepted("PIN 1234-5678-9012", 1);
        recognised(a, "1234567890", IN_BAND, "99999999999999999", IN_BAND);
        // Of the 10-digit and 17-digit lines in one frame, the 10-digit one is taken.
        assertAccepted("1234567890", 2);
        // At 1020 a 17-digit line is accepted.
        MainActivity.numberLength = 1020;
        recognised(a, "12345678901234567", IN_BAND);
        assertAccepted("12345678901234567", 3);
    }

    @Test
    public void vietnameseFifteenJoinsTwoLines() throws Exception {
        Locale.setDefault(new Locale("vi"));
        MainActivity a = scanning(false, 15);
        // Ten digits is short of 15, so the frame alone gives no result.
        recognised(a, "0123 456 789", IN_BAND);
        assertAccepted("", 0);
        recognised(a, "1234 5678", IN_BAND, "12345", IN_BAND);
        // The accepted value joins the previous frame's 10-digit line with this frame's 5-digit
        // line: 10 + 5 = 15. The 8-digit line is not used.
        assertAccepted("0123 456 789 12345", 1);
        // Under Vietnamese the prefix defaults to *100* and is stored as well, not just shown.
        assertEquals("*100*", text(MainActivity.prefixText));
        assertEquals("*100*", prefs.getString("PREFIX_RECHARGE", null));
        assertEquals("#", prefs.getString("SUFFIX_RECHARGE", null));
    }

    @Test
    public void dropsResultsWithinTwoSeconds() throws Exception {
        MainActivity a = scanned();
        ScanSnapshot.lastValue = "1111 2222 3333";
        // Right after scanned() the last scan time is recent, so this result is dropped.
        a.onResultReady();
        // 1900 ms ago is still inside the window, so the count stays at 1.
        a.lastScanTime = System.currentTimeMillis() - 1900;
        a.onResultReady();
        assertEquals(1, UpdateChecker.resultCount);
        assertEquals(CODE, text(MainActivity.resultText));
        // 2001 ms ago is outside it: the pending value is accepted and replaces the shown code.
        a.lastScanTime = System.currentTimeMillis() - 2001;
        a.onResultReady();
        assertEquals(2, UpdateChecker.resultCount);
        assertEquals("1111 2222 3333", text(MainActivity.resultText));
    }

    @Test
    public void lengthDialogMapsPositions() throws Exception {
        MainActivity a = scanning(false);
        String[] config = a.getResources().getStringArray(R.array.list_config);
        for (int p = 0; p < config.length; p++) {
            // Cleared on each pass, so the value read below can only come from this pass's
            // selection.
            prefs.edit().remove("LENGTH_OF_NUMBER").commit();
            a.showNumberLengthDialog();
            ((Spinner) dialog().findViewById(R.id.spinner)).setSelection(p);
            click(dialog(), AlertDialog.BUTTON_POSITIVE);
            // Position 0 stores 1020 and its status shows the entry's label alone. Any other
            // position p stores p + 9, so 1 gives 10 and 3 gives 12.
            int length = p == 0 ? 1020 : p + 9;
            assertEquals(length, prefs.getInt("LENGTH_OF_NUMBER", -1));
            assertEquals("Scanning... " + config[p] + (p == 0 ? "" : " numbers"), text(a.statusTopText));
        }
    }
}
