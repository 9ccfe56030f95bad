/*
 * Robolectric tests of the settings screen that check what each row stores in the default
 * preferences or which intent it starts, the premium-only gates, and back. Several tests then
 * check that the main screen, or the export screen, follows what was stored. fromMain opens
 * settings from the main screen's bottom bar and pauses the main screen. showResult later resumes
 * it and injects a result through static fields before calling onResultReady. Fresh settings
 * screens built with launch show what is reloaded from storage. Premium state comes from
 * TestSupport.buy with a product id.
 */
package com.peldavan.rechargecard.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.cardscan.CardDatabaseHelper;
import app.tools.ScanSnapshot;
import app.tools.UpdateChecker;
import com.peldavan.rechargecard.scanner.pro.DataPreview;

/** The settings screen: what each row stores or opens, its premium gates, and back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.setUp();
        TestSupport.grant(Manifest.permission.CAMERA);
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(TestSupport.app());
    }

    /**
     * idle() runs work posted during creation so the tabs and stored defaults are in place before
     * assertions.
     */
    private static MySetting launch() {
        MySetting settings = Robolectric.buildActivity(MySetting.class).setup().get();
        TestSupport.idle();
        return settings;
    }

    /**
     * Returns the controller, not the activity, so tests can pause and resume the main screen
     * around the settings screen.
     */
    private static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        return main;
    }

    /** The main screen's bottom bar: its settings item opens the settings screen. */
    private static MySetting fromMain(ActivityController<MainActivity> main) {
        // Child 2 of the bottom bar is the settings item. The main screen is paused as a covered
        // screen would be, and settings is built from the intent that was actually started.
        main.get().spaceNavigation.getChildAt(2).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        MySetting settings = Robolectric.buildActivity(MySetting.class, open).setup().get();
        TestSupport.idle();
        return settings;
    }

    /** Back on the main screen, which then shows a scanned code (not on a count that shows an ad). */
    private static MainActivity showResult(ActivityController<MainActivity> main, String code) {
        // The main screen is resumed and idled before the result is injected. The statics are set
        // just before onResultReady, which shows lastValue as the scanned code.
        main.resume();
        TestSupport.idle();
        ScanSnapshot.lastValue = code;
        UpdateChecker.resultCount = 1;
        main.get().onResultReady();
        return main.get();
    }

    /** A finger tap at the middle of the view, through the window as the screen gets it. */
    private static void tap(Activity activity, View view) {
        // The tap goes through the decor view's touch dispatch rather than performClick, so any
        // view drawn over the target, such as the premium-only cover, gets the touch as it would
        // on screen. It lands at the view's centre in window coordinates, with the up event 50 ms
        // after the down.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.idle();
    }

    private static List<String> tabs(MySetting settings) {
        ViewGroup bar = settings.findViewById(R.id.btnLay);
        List<String> shown = new ArrayList<>();
        // The tab texts are collected in display order, which the tests compare against the
        // configured list.
        for (int i = 0; i < bar.getChildCount(); i++) {
            shown.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        return shown;
    }

    private static TextView tab(MySetting settings, String text) {
        ViewGroup bar = settings.findViewById(R.id.btnLay);
        // A text that is not present gives index -1, for which getChildAt returns null.
        return (TextView) bar.getChildAt(tabs(settings).indexOf(text));
    }

    private static boolean red(TextView tab) {
        // The selected tab is recognised only by its red text colour.
        return tab.getCurrentTextColor() == tab.getContext().getColor(R.color.red);
    }

    @Test
    public void prefixAndSuffixAreStoredWithoutSpacesAndTheMainScreenDialsWithThem() {
        ActivityController<MainActivity> main = main();
        MySetting settings = fromMain(main);
        EditText prefix = settings.findViewById(R.id.txtPrefixInSettings);
        // Typing alone stores the value with no save step. The field keeps the spaces, but the
        // stored prefix "*100 *" becomes "*100*" and the suffix "# " becomes "#".
        prefix.setText("*100 *");
        ((EditText) settings.findViewById(R.id.txtSuffixInSettings)).setText("# ");
        assertEquals("*100 *", prefix.getText().toString());
        assertEquals("*100*", prefs().getString("PREFIX_RECHARGE", null));
        assertEquals("#", prefs().getString("SUFFIX_RECHARGE", null));
        MySetting again = launch();
        assertEquals("*100*", ((EditText) again.findViewById(R.id.txtPrefixInSettings)).getText().toString());
        assertEquals("#", ((EditText) again.findViewById(R.id.txtSuffixInSettings)).getText().toString());

        MainActivity screen = showResult(main, "1234 5678");
        screen.callButton.performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The main screen dials prefix + digits + suffix: "*100*" + "12345678" from "1234 5678" +
        // "#".
        assertEquals("*100*12345678#", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void lengthTabsPutTheStoredLengthFirstAndATapStoresIt() {
        ActivityController<MainActivity> main = main();
        MySetting settings = fromMain(main);
        List<String> all = Arrays.asList(settings.getResources().getStringArray(R.array.list_config));
        // At first the tabs follow the list_config order with "All lengths" selected, and opening
        // the screen stores 1020 as the length.
        assertEquals(all, tabs(settings));
        assertTrue(red(tab(settings, "All lengths")));
        assertEquals(1020, prefs().getInt("LENGTH_OF_NUMBER", -1));

        TextView twelve = tab(settings, "12");
        twelve.performClick();
        assertEquals(12, prefs().getInt("LENGTH_OF_NUMBER", -1));
        assertTrue(red(twelve));
        assertFalse(red(tab(settings, "All lengths")));
        settings.findViewById(R.id.img_icon_back).performClick();
        main.resume();
        // After back, the main screen's status line reflects the new length once it resumes.
        assertEquals("Scanning... 12 numbers", ((TextView) main.get().findViewById(R.id.txtStatusOnTop)).getText().toString());

        MySetting again = launch();
        // A fresh screen moves the stored length's tab to the front and keeps the other tabs in
        // their order. Tapping "All lengths" stores 1020 again.
        List<String> moved = new ArrayList<>(all);
        moved.remove("12");
        moved.add(0, "12");
        assertEquals(moved, tabs(again));
        assertTrue(red(tab(again, "12")));
        assertEquals(12, prefs().getInt("LENGTH_OF_NUMBER", -1));
        tab(again, "All lengths").performClick();
        assertEquals(1020, prefs().getInt("LENGTH_OF_NUMBER", -1));
    }

    @Test
    public void vibrateAndBeepBoxesStoreTheirChoiceAndTheScanFollows() {
        ActivityController<MainActivity> main = main();
        MySetting settings = fromMain(main);
        CheckBox vibrate = settings.findViewById(R.id.cb_setting_vibrate);
        CheckBox beep = settings.findViewById(R.id.cb_setting_beep);
        // Both boxes start checked, and each click stores its new state at once.
        assertTrue(vibrate.isChecked() && beep.isChecked());
        vibrate.performClick();
        beep.performClick();
        assertFalse(prefs().getBoolean("preferences_vibrate", true));
        assertFalse(prefs().getBoolean("preferences_play_beep", true));
        MySetting again = launch();
        assertFalse(((CheckBox) again.findViewById(R.id.cb_setting_vibrate)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cb_setting_beep)).isChecked());

        // With both flags stored as false, a scan result on the main screen neither vibrates nor
        // plays a sound.
        showResult(main, "1234 5678");
        assertFalse(shadowOf(TestSupport.app().getSystemService(Vibrator.class)).isVibrating());
        assertFalse(main.get().soundPlayer.player.isPlaying());

        // The first settings screen is still live, so clicking its boxes again stores true.
        vibrate.performClick();
        beep.performClick();
        assertTrue(prefs().getBoolean("preferences_vibrate", false));
        assertTrue(prefs().getBoolean("preferences_play_beep", false));
    }

    @Test
    public void exportOptionsAreForPremiumOnlyAndTheExportFollowsThem() throws InterruptedException {
        MySetting free = launch();
        View cover = free.findViewById(R.id.frame_empty_to_notify_for_premium_only);
        CheckBox autoName = free.findViewById(R.id.cb_premium_auto_generate_filename_excel);
        CheckBox overwrite = free.findViewById(R.id.cb_premium_write_file_override);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertTrue(autoName.isChecked());
        assertFalse(overwrite.isChecked());
        // On the free version, the visible cover takes the tap, so a toast appears, the box keeps
        // its state and nothing is stored.
        tap(free, autoName);
        assertEquals("For the premium version only", ShadowToast.getTextOfLatestToast());
        assertTrue(autoName.isChecked());
        assertFalse(prefs().contains("preferences_auto_generate_filename_excel"));

        TestSupport.buy("peldavan_premium_forever");
        MySetting paid = launch();
        assertEquals(View.GONE, paid.findViewById(R.id.frame_empty_to_notify_for_premium_only).getVisibility());
        // Once premium is bought the cover is gone, so the taps reach the boxes: auto-naming is
        // stored as off and overwrite as on.
        tap(paid, paid.findViewById(R.id.cb_premium_auto_generate_filename_excel));
        tap(paid, paid.findViewById(R.id.cb_premium_write_file_override));
        assertFalse(prefs().getBoolean("preferences_auto_generate_filename_excel", true));
        assertTrue(prefs().getBoolean("preferences_write_override", false));

        new CardDatabaseHelper(TestSupport.app()).insertCardCode("123456789012");
        DataPreview preview = Robolectric.buildActivity(DataPreview.class).setup().get();
        // The preview loads its cards asynchronously, so the export is only clicked once the list
        // is set.
        TestSupport.waitFor(() -> preview.cards != null);
        // Exporting the same name twice with overwrite on leaves the name dialog as the latest
        // dialog, so no second dialog was opened, and the file exists after each pass. The name
        // field starts empty both times.
        for (int i = 0; i < 2; i++) {
            preview.exportButton.performClick();
            AlertDialog name = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            EditText input = (EditText) shadowOf(name).getView();
            assertEquals("", input.getText().toString());
            input.setText("cards");
            name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.idle();
            assertEquals(name, ShadowAlertDialog.getLatestAlertDialog());
            assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PELDAVAN/cards.xls").isFile());
        }
    }

    @Test
    public void upgradeRowOpensTheStoreAndIsHiddenForPremium() {
        MySetting free = launch();
        // For a free user the upgrade row opens UpgradeVIPActivity; once premium is bought, the
        // row is hidden.
        free.findViewById(R.id.rl_upgrade).performClick();
        assertEquals(UpgradeVIPActivity.class.getName(), shadowOf(free).getNextStartedActivity().getComponent().getClassName());

        TestSupport.buy("peldavan_premium_forever");
        MySetting paid = launch();
        assertEquals(View.GONE, paid.findViewById(R.id.rl_upgrade).getVisibility());
    }

    @Test
    public void rateMoreAppsFeedbackPrivacyAndAbout() {
        MySetting settings = launch();
        settings.findViewById(R.id.rl_rate_app).performClick();
        // The rate and more-apps rows start store links: the first is built from the app's package
        // name and the second searches by publisher.
        assertEquals("market://details?id=" + settings.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.rl_download_more).performClick();
        assertEquals("market://search?q=pub:Peldavan", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.rl_feed_back).performClick();
        // Feedback wraps a send-mail intent, with the recipient and subject checked below, in a
        // chooser titled "Select an app".
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Select an app", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("admin@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback - Recharge Card Scanner [Android]", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        settings.findViewById(R.id.rl_privacy_policy).performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://example.com/privacy-policy", privacy.getDataString());

        // The about dialog shows the app name and version, and its positive button closes it.
        settings.findViewById(R.id.rl_about_us).performClick();
        AlertDialog about = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("About", shadowOf(about).getTitle().toString());
        assertEquals("Recharge Card Scanner\nVersion 1.0", shadowOf(about).getMessage().toString());
        about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(about.isShowing());
    }

    @Test
    public void withoutStoreOrMailAppTheWebPagesOpenAndMailSaysSo() {
        // With activity checking on, only intents that some activity resolves are started.
        // Registering only an http/https viewer makes the store links fall back to their web
        // pages, while the mail intent finds no handler, so nothing starts and a toast says so.
        shadowOf(TestSupport.app()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(TestSupport.app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(TestSupport.app().getPackageManager()).addIntentFilterForActivity(browser, web);
        MySetting settings = launch();
        settings.findViewById(R.id.rl_rate_app).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + settings.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.rl_download_more).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Peldavan", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.rl_feed_back).performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals("No e-mail app is set up", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backIconAndSystemBackCloseWithTheTransition() {
        // The same shared back check as the picture screen, with the same two animation resources.
        TestSupport.assertBackCloses(SettingsScreenTest::launch, R.anim.activity_left_to_right, R.anim.activity_left_to_right_2);
    }
}
