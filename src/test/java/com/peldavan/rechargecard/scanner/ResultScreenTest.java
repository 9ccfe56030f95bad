/*
 * Opens the result screen directly with a code in the CardCodeDetected extra and checks what it
 * offers. It shows the code between the prefix and suffix, taken from the stored values or the
 * defaults "..." and "#". It also covers copying, dialling without spaces, the three edit dialogs,
 * and the rescan and close buttons, which finish it so the main screen's camera can start again.
 * The last test covers the premium save to the card database, including a failing insert. launch
 * builds and resumes the activity, then drains the looper. store and stored use the default
 * preferences, which the activity reads on its next launch.
 */
package com.peldavan.rechargecard.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.cardscan.CardDatabaseHelper;

/** The result screen, opened as the main screen's ad branch opens it: with the code in CardCodeDetected. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.setUp();
    }

    private static ResultActivity launch(String code) {
        // The code travels only in the extra; the activity reads it when it is set up.
        Intent intent = new Intent(TestSupport.app(), ResultActivity.class).putExtra("CardCodeDetected", code);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        // Runs posted work, so the views show their final text before the test reads them.
        TestSupport.idle();
        return activity;
    }

    private static String text(ResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String stored(String key) {
        // null means the key was never written; the "..." prefix placeholder leaves
        // PREFIX_RECHARGE unset.
        return PreferenceManager.getDefaultSharedPreferences(TestSupport.app()).getString(key, null);
    }

    private static void store(String key, String value) {
        // commit writes synchronously, so the next launch reads the new value.
        PreferenceManager.getDefaultSharedPreferences(TestSupport.app()).edit().putString(key, value).commit();
    }

    private static void click(ResultActivity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    /** Clicks the view, types into the dialog it opens and presses the button. */
    private static void edit(ResultActivity activity, int id, String title, String shown, String typed, int button) {
        click(activity, id);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The title shows which field's dialog opened.
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        EditText field = (EditText) shadowOf(dialog).getView();
        assertEquals(shown, field.getText().toString());
        field.setText(typed);
        // Both buttons are driven here, so tests can check that the negative button keeps the old
        // value.
        dialog.getButton(button).performClick();
        TestSupport.idle();
    }

    @Test
    public void showsCodeBetweenStoredOrDefaultPrefixAndSuffix() {
        ResultActivity first = launch("1234 5678 9012");
        assertEquals("...", text(first, R.id.txt_prefix));
        assertEquals("1234 5678 9012", text(first, R.id.txt_result));
        assertEquals("#", text(first, R.id.txt_suffix));
        assertEquals("#", stored("SUFFIX_RECHARGE"));
        // The suffix default is stored on launch, while the prefix placeholder is not.
        assertNull(stored("PREFIX_RECHARGE"));

        store("PREFIX_RECHARGE", "*100*");
        store("SUFFIX_RECHARGE", "*1#");
        ResultActivity next = launch("5555");
        assertEquals("*100*", text(next, R.id.txt_prefix));
        assertEquals("5555", text(next, R.id.txt_result));
        assertEquals("*1#", text(next, R.id.txt_suffix));
    }

    @Test
    public void copyPutsCodeOnClipboardWithToast() {
        ResultActivity activity = launch("1234 5678");
        click(activity, R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) TestSupport.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Card Code", clipboard.getPrimaryClip().getDescription().getLabel().toString());
        assertEquals("1234 5678", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied 1234 5678", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialsPrefixCodeSuffixWithoutSpacesAndStoresThem() {
        ResultActivity activity = launch("1234 5678");
        click(activity, R.id.btn_call_to_recharge);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // With no stored prefix, "..." is not dialled. The spaces are removed and "#" is encoded
        // as %23, giving tel:12345678%23.
        assertEquals("tel:12345678%23", dial.getDataString());
        // Dialling stores the prefix it used, here "".
        assertEquals("", stored("PREFIX_RECHARGE"));

        store("PREFIX_RECHARGE", "*100 *");
        store("SUFFIX_RECHARGE", "*1 #");
        ResultActivity next = launch("1234 5678");
        click(next, R.id.btn_call_to_recharge);
        dial = shadowOf(next).getNextStartedActivity();
        // Spaces are removed from the stored prefix and suffix too: *100* + 12345678 + *1#,
        // Uri-encoded.
        assertEquals("tel:" + Uri.encode("*100*12345678*1#"), dial.getDataString());
        assertEquals("*100*", stored("PREFIX_RECHARGE"));
        assertEquals("*1#", stored("SUFFIX_RECHARGE"));
    }

    @Test
    public void rescanAndCloseFinishAndMainCameraRunsAgain() throws ReflectiveOperationException {
        TestSupport.grant(Manifest.permission.CAMERA);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.surfaceCreated(main.get());
        assertTrue(shadowOf(TestSupport.camera(main.get())).isPreviewing());
        for (int button : new int[] {R.id.btn_rescan, R.id.img_close}) {
            // Pausing the main screen releases its camera, as happens when another screen opens
            // over it.
            main.pause();
            assertNull(TestSupport.camera(main.get()));
            ResultActivity result = launch("1234 5678");
            click(result, button);
            // Both buttons finish the result screen and start nothing.
            assertTrue(result.isFinishing());
            // On resume the main screen opens the camera and previews again.
            main.resume();
            assertTrue(shadowOf(TestSupport.camera(main.get())).isPreviewing());
        }
    }

    @Test
    public void editsPrefixCodeAndSuffixThroughTheirDialogs() {
        ResultActivity activity = launch("1234 5678");
        edit(activity, R.id.txt_prefix, "Change prefix", "", "*100*", DialogInterface.BUTTON_POSITIVE);
        assertEquals("*100*", text(activity, R.id.txt_prefix));
        // A positive edit of the prefix or suffix is stored at once. The code edit changes only
        // the view.
        assertEquals("*100*", stored("PREFIX_RECHARGE"));
        edit(activity, R.id.txt_result, "Card code detected", "1234 5678", "1234 5679", DialogInterface.BUTTON_POSITIVE);
        assertEquals("1234 5679", text(activity, R.id.txt_result));
        edit(activity, R.id.txt_suffix, "Change suffix", "#", "*2#", DialogInterface.BUTTON_POSITIVE);
        assertEquals("*2#", text(activity, R.id.txt_suffix));
        assertEquals("*2#", stored("SUFFIX_RECHARGE"));

        // With the negative button the typed text is thrown away, and neither the views nor the
        // stored values change.
        edit(activity, R.id.txt_prefix, "Change prefix", "*100*", "*9*", DialogInterface.BUTTON_NEGATIVE);
        edit(activity, R.id.txt_result, "Card code detected", "1234 5679", "0", DialogInterface.BUTTON_NEGATIVE);
        edit(activity, R.id.txt_suffix, "Change suffix", "*2#", "9", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("*100*", text(activity, R.id.txt_prefix));
        assertEquals("1234 5679", text(activity, R.id.txt_result));
        assertEquals("*2#", text(activity, R.id.txt_suffix));
        assertEquals("*100*", stored("PREFIX_RECHARGE"));
        assertEquals("*2#", stored("SUFFIX_RECHARGE"));
    }

    @Test
    public void premiumSavesCodeWithoutSpacesAndAFailedInsertStays() {
        // Without the purchase the save button stays hidden.
        assertEquals(View.GONE, launch("1234").findViewById(R.id.btn_save_to_db).getVisibility());
        TestSupport.buy("peldavan_premium_forever");
        ResultActivity activity = launch("1234 5678");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_save_to_db).getVisibility());
        click(activity, R.id.btn_save_to_db);
        // A successful save finishes the screen.
        assertTrue(activity.isFinishing());
        CardDatabaseHelper helper = new CardDatabaseHelper(TestSupport.app());
        SQLiteDatabase db = helper.getWritableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT card_code FROM data", null)) {
            assertTrue(cursor.moveToNext());
            // A single row holds the code without its space.
            assertEquals("12345678", cursor.getString(0));
            assertFalse(cursor.moveToNext());
        }
        // The table's AUTOINCREMENT ids are used up: SQLite refuses every further row.
        ContentValues last = new ContentValues();
        last.put("id", Long.MAX_VALUE);
        last.put("card_code", "0");
        // insert returns the new rowid, which here is the explicit id.
        assertEquals(Long.MAX_VALUE, db.insert("data", null, last));
        db.close();

        ResultActivity failing = launch("9999 0000");
        click(failing, R.id.btn_save_to_db);
        // When the insert fails, the screen shows an error toast and stays open.
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast());
        assertFalse(failing.isFinishing());
    }
}
