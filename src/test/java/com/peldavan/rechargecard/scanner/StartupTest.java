/*
 * Tests the launch path and the remotely set update and ad behaviour under Robolectric. Each test
 * starts from statics reset by TestSupport.setUp, with the camera granted and a stored number
 * length of 10. Remote values are written as JSON before a screen starts. The screen's fetch sets
 * UpdateChecker's static flags and the app-open flag in default preferences. The tests wait on
 * those flags, advance the main looper, and then read the next started intent or the dialogs still
 * showing. Because those flags are shared, order inside a test matters: what one screen stores
 * changes what a later screen or splash does.
 */
package com.peldavan.rechargecard.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.AdView;
import app.tools.UpdateChecker;
import com.peldavan.rechargecard.scanner.ads.MyApplication;
import com.peldavan.rechargecard.scanner.vm.ScanImageActivity;
import platform.AppInstance;
import remoteconfig.RemoteConfigProvider;

/** The splash, remote settings with their update prompts, and the ad gates. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Preference key for the app-open-ads flag, which the splash tests set directly and a
     * successful main-screen fetch writes from the admob section.
     */
    private static final String OPEN_ADS = "admob_should_show_app_open_ads";
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        TestSupport.grant("android.permission.CAMERA");
        prefs = PreferenceManager.getDefaultSharedPreferences(TestSupport.app());
        // Stored before any screen starts, so every screen in these tests reads a length of 10.
        prefs.edit().putInt("LENGTH_OF_NUMBER", 10).commit();
    }

    /** Remote values with the given update section codes; full-screen ads off, app-open ads on. */
    private static void values(int latest, int force, String dropKey) throws Exception {
        // Only the two version codes vary. Both full-screen ad flags are always false and the
        // app-open flag always true. For values(2, 1, null), latest_version_code is 2 and
        // force_update_if_equal_or_below_version is 1.
        String json = String.format("{\"json_settings\":{\"update_app\":{\"latest_version_code\":%d,"
                + "\"force_update_if_equal_or_below_version\":%d,\"package_to_update_app\":\"com.example.newer\","
                + "\"should_custom_dialog_update\":false,\"dialog_title\":\"\",\"dialog_msg\":\"\",\"dialog_button\":\"\"},"
                + "\"admob\":{\"should_show_all_full_ad\":false,\"should_show_full_ad_when_show_result\":false,"
                + "\"should_show_open_app_ads_when_start_app\":true}}}", latest, force);
        // dropKey hides one key by prefixing its quoted name with x. For example,
        // "force_update_if_equal_or_below_version" becomes
        // "xforce_update_if_equal_or_below_version", so the JSON still parses but that key is
        // absent.
        TestSupport.remoteValues(dropKey == null ? json : json.replace("\"" + dropKey + "\"", "\"x" + dropKey + "\""));
    }

    /**
     * Unlike splash(), start idles the main looper after setup, so work posted during creation and
     * resume has run before the test inspects the screen.
     */
    private static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        TestSupport.idle();
        return activity;
    }

    /**
     * No idle here, so the test can read the timer text as it is at launch and move time forward
     * itself with idleFor.
     */
    private static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // screen. Explicit intents give a class name, implicit ones give "action data", and
        // nothing started gives null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null
                ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    private static List<Dialog> dialogs() {
        // Filtering on isShowing drops dialogs already dismissed, so the count covers only what is
        // on screen now.
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).collect(Collectors.toList());
    }

    /** Lets a fetch of the main screen end (it may fail and change nothing) and its listener run. */
    private static void fetchDone() throws Exception {
        // The wait blocks on an empty task run on the executor held by the remote config's default
        // instance; the idle that follows delivers any listener posted to the main looper.
        CompletableFuture.runAsync(() -> { }, AppInstance.getInstance().components
                .get(RemoteConfigProvider.class).getDefault().executor).get();
        TestSupport.idle();
    }

    private void assertStore(Activity activity) {
        // The store link is a VIEW intent on the market scheme, carrying package_to_update_app
        // from values() rather than the app's own package.
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.example.newer", next(activity));
    }

    private void assertOneForcedDialog(Activity activity) {
        List<Dialog> shown = dialogs();
        assertEquals(1, shown.size());
        // A forced prompt must not be cancelable, and its positive button must open the store.
        assertFalse(shadowOf(shown.get(0)).isCancelable());
        ((AlertDialog) shown.get(0)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertStore(activity);
    }

    @Test
    public void launchWaitsOneSecondThenOpensMain() {
        // With no remote values and no app-open flag, the splash waits one second. Nothing has
        // started at 900 ms, MainActivity has started by 1100 ms, and the timer text changes from
        // preparing to continue.
        SplashActivity splash = splash();
        assertTrue(splash.getApplication() instanceof MyApplication);
        assertEquals(splash.getString(R.string.preparing_data), splash.timerView.getText().toString());
        TestSupport.idleFor(900);
        assertNull(next(splash));
        TestSupport.idleFor(200);
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        assertEquals(splash.getString(R.string.continue_), splash.timerView.getText().toString());
    }

    @Test
    public void appOpenFlagFetchesCountsDownThreeSecondsAndGoesThroughTheAdPath() throws Exception {
        // Latest code 1 with force threshold 0 gives no update, as the assertion below checks, so
        // only the ad flags shape this run.
        values(1, 0, null);
        prefs.edit().putBoolean(OPEN_ADS, true).commit();
        SplashActivity splash = splash();
        String preparing = splash.getString(R.string.preparing_data);
        // With the flag stored, the timer starts at 3 s and drops by one each second.
        assertEquals(preparing + "3s", splash.timerView.getText().toString());
        TestSupport.waitFor(() -> UpdateChecker.versionChecked);
        assertFalse(UpdateChecker.showAllFullAds || UpdateChecker.showFullAdOnResult || UpdateChecker.updateAvailable);
        TestSupport.idleFor(1000);
        assertEquals(preparing + "2s", splash.timerView.getText().toString());
        // Back during the countdown is ignored, and the splash stays open.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // At 1000 + 1800 = 2800 ms nothing has started. The further 200 ms reaches 3000 ms and
        // starts MainActivity.
        TestSupport.idleFor(1800);
        assertNull(next(splash));
        TestSupport.idleFor(200);
        assertEquals(MainActivity.class.getName(), next(splash));
        // The app-open ad manager holding the splash as its activity shows the ad path was taken.
        assertSame(splash, ((MyApplication) splash.getApplication()).appOpenAdManager.ads.activity);
    }

    @Test
    public void timerTapOpensMainAtOnce() {
        SplashActivity splash = splash();
        // A tap on the timer starts MainActivity without any looper time passing.
        splash.timerView.performClick();
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test
    public void paidUsersWaitOneSecondAndNeverReachTheAd() {
        // Each case pairs a product id with the name of the string the timer text must start with;
        // the premium purchase changes the label.
        String[][] cases = {{"peldavan_remove_ads_only_forever", "preparing_data"},
                {"peldavan_premium_forever", "premium_version"}};
        for (String[] paid : cases) {
            TestSupport.buy(paid[0]);
            prefs.edit().putBoolean(OPEN_ADS, true).commit();
            SplashActivity splash = splash();
            // The resource is looked up by name, so the cases array can hold plain strings.
            int label = splash.getResources().getIdentifier(paid[1], "string", splash.getPackageName());
            assertTrue(splash.timerView.getText().toString().startsWith(splash.getString(label)));
            TestSupport.idleFor(1100);
            assertEquals(MainActivity.class.getName(), next(splash));
            // Even with the app-open flag stored, a paid user gets the one-second path, and the ad
            // manager never receives an activity.
            assertNull(((MyApplication) splash.getApplication()).appOpenAdManager.ads.activity);
        }
    }

    @Test
    public void mainScreenFetchShowsUpdateCardAndOneForcedDialogThatOpensTheStore() throws Exception {
        // Latest 2 with force-at-or-below 1 makes the update both available and forced. The admob
        // section stores the app-open flag as true.
        values(2, 1, null);
        MainActivity main = start(MainActivity.class);
        TestSupport.waitFor(() -> UpdateChecker.versionChecked);
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_update_app).getVisibility());
        assertTrue(prefs.getBoolean(OPEN_ADS, false));
        assertFalse(UpdateChecker.showAllFullAds || UpdateChecker.showFullAdOnResult);
        // The fetch must raise exactly one forced dialog. After it, the card's own button opens
        // the store as well.
        assertOneForcedDialog(main);
        main.findViewById(R.id.btn_update_app).performClick();
        assertStore(main);
    }

    @Test
    public void toolsAndSettingsShowThePromptsOnResume() throws Exception {
        // Latest 2 without force: the main screen shows no dialog, yet the tool and setting
        // screens started afterwards show the update card.
        values(2, 0, null);
        start(MainActivity.class);
        TestSupport.waitFor(() -> UpdateChecker.versionChecked);
        assertTrue(dialogs().isEmpty());
        for (Class<? extends Activity> type : List.of(ToolActivity.class, MySetting.class)) {
            Activity screen = start(type);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.card_update_app).getVisibility());
            screen.findViewById(R.id.btn_update_app).performClick();
            assertStore(screen);
        }
        // The splash's own fetch (the main screen stored the app-open flag) brings a forced update.
        values(2, 1, null);
        splash();
        // Waiting on forceUpdate confirms the new values arrived before the tool and setting
        // screens start.
        TestSupport.waitFor(() -> UpdateChecker.forceUpdate);
        for (Class<? extends Activity> type : List.of(ToolActivity.class, MySetting.class)) {
            // Each screen started afterwards must show its own single non-cancelable dialog that
            // leads to the store.
            assertOneForcedDialog(start(type));
        }
    }

    @Test
    public void noValuesOrAMissingKeyChangeNothing() throws Exception {
        // The first pass has no values file at all, because setUp cleared the property. The second
        // pass has the force key renamed. Both must leave every flag at its reset value.
        for (String missing : new String[] {"none", "force_update_if_equal_or_below_version"}) {
            if (!missing.equals("none")) {
                values(2, 1, missing);
            }
            MainActivity main = start(MainActivity.class);
            // fetchDone is used rather than waitFor, because a fetch that applies nothing never
            // sets versionChecked.
            fetchDone();
            assertFalse(UpdateChecker.versionChecked || UpdateChecker.updateAvailable || UpdateChecker.forceUpdate);
            // The admob section in the JSON is intact and says false, yet both flags stay true and
            // the app-open flag is never stored. So an update section missing one key stops all
            // the values from being applied.
            assertTrue(UpdateChecker.showAllFullAds && UpdateChecker.showFullAdOnResult);
            assertEquals("", UpdateChecker.packageOverride);
            assertFalse(prefs.contains(OPEN_ADS));
            assertTrue(dialogs().isEmpty());
            assertEquals(View.GONE, main.findViewById(R.id.card_update_app).getVisibility());
            assertEquals(View.GONE, start(ToolActivity.class).findViewById(R.id.card_update_app).getVisibility());
        }
    }

    @Test
    public void checkVersionHasThreeOutcomes() {
        MainActivity main = start(MainActivity.class);
        View card = main.findViewById(R.id.card_update_app);
        // checkVersion(latest, force) is called directly. (2, 0) makes an update available without
        // forcing it, showing the card but no dialog. (2, 1) also forces it and shows one dialog.
        // (1, 1) clears both flags.
        main.updateChecker.checkVersion(2, 0);
        assertTrue(UpdateChecker.updateAvailable && !UpdateChecker.forceUpdate);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(dialogs().isEmpty());
        main.updateChecker.checkVersion(2, 1);
        assertTrue(UpdateChecker.updateAvailable && UpdateChecker.forceUpdate);
        assertEquals(1, dialogs().size());
        main.updateChecker.checkVersion(1, 1);
        assertFalse(UpdateChecker.updateAvailable || UpdateChecker.forceUpdate);
    }

    /**
     * Each screen class is paired with the id of the container its banner is added to.
     */
    private static final Object[][] BANNERS = {
            {MainActivity.class, R.id.admob_view_container_main}, {ToolActivity.class, R.id.admob_view_container_tool},
            {MySetting.class, R.id.admob_view_container_setting},
            {ResultActivity.class, R.id.admob_view_container_result_activity},
            {ScanImageActivity.class, R.id.admob_view_container_scanimage}};

    @Test
    @SuppressWarnings("unchecked")
    public void freeUsersGetBannersAndPaidUsersNone() {
        for (Object[] screen : BANNERS) {
            ViewGroup container = start((Class<? extends Activity>) screen[0]).findViewById((Integer) screen[1]);
            // For a free user, the first child of every container is an AdView.
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
        // After the remove-ads purchase, every container stays empty and the banner card is gone;
        // the main screen also hides the spacer below it.
        TestSupport.buy("peldavan_remove_ads_only_forever");
        for (Object[] screen : BANNERS) {
            Activity activity = start((Class<? extends Activity>) screen[0]);
            assertEquals(0, ((ViewGroup) activity.findViewById((Integer) screen[1])).getChildCount());
            assertEquals(View.GONE, activity.findViewById(R.id.card_banner_ad).getVisibility());
            if (activity instanceof MainActivity) {
                assertEquals(View.GONE, activity.findViewById(R.id.frame_empty_below_banner_ad).getVisibility());
            }
        }
    }
}
