/*
 * Tests the tools screen's list of dial codes, kept as a JSON array of label/value objects under
 * "listItemTool" in default preferences. Each test seeds that key, launches the screen, and acts
 * through its rows, its add button and its dialogs. It then reads the rows back from the
 * RecyclerView and launches a fresh screen to check what was saved. Dialog fields are found by
 * position, label first and code second. Every button press is followed by an idle, so the
 * screen's update has run before any assertion.
 */
package com.peldavan.rechargecard.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The tools screen: its list of dial codes, the dialogs that change it, scrolling and back. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreenTest {
    /**
     * Two items. Tests compare stored() with this exact string to prove that a cancelled or
     * rejected change wrote nothing.
     */
    private static final String TWO = "[{\"label\":\"Data\",\"value\":\"*102#\"},{\"label\":\"Promo\",\"value\":\"*100*2#\"}]";

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.setUp();
    }

    private static void store(String json) {
        // commit writes at once, so the next launch reads the new list.
        PreferenceManager.getDefaultSharedPreferences(TestSupport.app()).edit().putString("listItemTool", json).commit();
    }

    private static String stored() {
        return PreferenceManager.getDefaultSharedPreferences(TestSupport.app()).getString("listItemTool", null);
    }

    private static ToolActivity launch() {
        ToolActivity activity = Robolectric.buildActivity(ToolActivity.class).setup().get();
        TestSupport.idle();
        return activity;
    }

    private static ViewGroup rowsOf(ToolActivity activity) {
        // The recycler's first child is read as the group holding the rows, so row i is its child
        // i.
        return (ViewGroup) activity.recyclerView.getChildAt(0);
    }

    /** Each row as "label=value", in the order shown. */
    private static List<String> rows(ToolActivity activity) {
        List<String> shown = new ArrayList<>();
        ViewGroup rows = rowsOf(activity);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            shown.add(((TextView) row.findViewById(R.id.tvLabel)).getText() + "=" + ((TextView) row.findViewById(R.id.tvValue)).getText());
        }
        return shown;
    }

    private static List<String> list(String... rows) {
        return java.util.Arrays.asList(rows);
    }

    /** The latest dialog's two text fields (label, code), filled in, then its button pressed. */
    private static AlertDialog answer(String label, String code, int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup fields = (ViewGroup) shadowOf(dialog).getView();
        // A null label skips the filling, as for the delete prompt; the code is set only together
        // with the label.
        if (label != null) {
            ((EditText) fields.getChildAt(0)).setText(label);
            ((EditText) fields.getChildAt(1)).setText(code);
        }
        dialog.getButton(button).performClick();
        // Idling runs what the button posted before the caller checks toasts or rows.
        TestSupport.idle();
        return dialog;
    }

    @Test
    public void listShowsDefaultOrStoredItemsAcrossRestarts() {
        // With nothing stored, the screen shows one default item and writes it back, so the key
        // holds that single item after the first launch.
        ToolActivity first = launch();
        assertEquals(list("Main balance=*101#"), rows(first));
        assertEquals("[{\"label\":\"Main balance\",\"value\":\"*101#\"}]", stored());

        store(TWO);
        assertEquals(list("Data=*102#", "Promo=*100*2#"), rows(launch()));

        // An empty stored array is treated like no list, and the default item returns.
        store("[]");
        assertEquals(list("Main balance=*101#"), rows(launch()));
    }

    @Test
    public void tappingARowDialsItsCode() {
        store(TWO);
        ToolActivity activity = launch();
        // Row 1 is Promo. A tap starts ACTION_DIAL with a tel URI whose scheme-specific part is
        // the raw code, # included.
        rowsOf(activity).getChildAt(1).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        assertEquals("*100*2#", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void addPutsTheItemAtTheEndAndStoresIt() {
        store(TWO);
        ToolActivity activity = launch();
        activity.findViewById(R.id.fab_add_item_tool).performClick();
        AlertDialog dialog = answer("Bonus", "*103#", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Add new", shadowOf(dialog).getTitle().toString());
        assertEquals("Added", ShadowToast.getTextOfLatestToast());
        List<String> three = list("Data=*102#", "Promo=*100*2#", "Bonus=*103#");
        assertEquals(three, rows(activity));
        // A fresh launch reads the list back from preferences, proving the new item was saved and
        // not only shown.
        assertEquals(three, rows(launch()));
    }

    @Test
    public void addWithoutACodeOrCancelledChangesNothing() {
        store(TWO);
        ToolActivity activity = launch();
        View fab = activity.findViewById(R.id.fab_add_item_tool);
        fab.performClick();
        // Whitespace counts as empty. " " in both fields gives "no data", a label without a code
        // gives "no code", and neither case nor a cancel adds a row.
        answer(" ", " ", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Not saved: no data", ShadowToast.getTextOfLatestToast());
        fab.performClick();
        answer("Bonus", "", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Not saved: no code", ShadowToast.getTextOfLatestToast());
        fab.performClick();
        answer("Bonus", "*103#", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(list("Data=*102#", "Promo=*100*2#"), rows(activity));
        assertEquals(TWO, stored());
    }

    @Test
    public void editChangesTheRowAndTheStoredList() {
        store(TWO);
        ToolActivity activity = launch();
        rowsOf(activity).getChildAt(1).findViewById(R.id.btnCheck).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup fields = (ViewGroup) shadowOf(dialog).getView();
        assertEquals("Promo", ((EditText) fields.getChildAt(0)).getText().toString());
        assertEquals("*100*2#", ((EditText) fields.getChildAt(1)).getText().toString());
        answer("Promo 3", "*100*3#", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
        List<String> edited = list("Data=*102#", "Promo 3=*100*3#");
        assertEquals(edited, rows(activity));
        assertEquals(edited, rows(launch()));
    }

    @Test
    public void editWithBlankFieldsSavesNothingOrKeepsTheCode() {
        store(TWO);
        ToolActivity activity = launch();
        View check = rowsOf(activity).getChildAt(0).findViewById(R.id.btnCheck);
        check.performClick();
        // A blank label with an empty code saves nothing. A new label with a blank code then keeps
        // the old code *102#, so a blank field means keep the current value.
        answer(" ", "", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Nothing changed", ShadowToast.getTextOfLatestToast());
        assertEquals(TWO, stored());
        check.performClick();
        answer("Internet", " ", DialogInterface.BUTTON_POSITIVE);
        assertEquals(list("Internet=*102#", "Promo=*100*2#"), rows(launch()));
        check.performClick();
        // Cancelling an edit leaves the rows from the previous save.
        answer("Gone", "*9#", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(list("Internet=*102#", "Promo=*100*2#"), rows(activity));
    }

    @Test
    public void deleteAsksAndYesRemovesTheRow() {
        store(TWO);
        ToolActivity activity = launch();
        View first = rowsOf(activity).getChildAt(0);
        // A long press opens the delete prompt, and No must leave the stored string unchanged.
        first.performLongClick();
        assertEquals("Delete this item?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        answer(null, null, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(TWO, stored());
        first.performLongClick();
        answer(null, null, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(list("Promo=*100*2#"), rows(activity));
        assertEquals(list("Promo=*100*2#"), rows(launch()));
    }

    @Test
    public void yesOnARowNoLongerShownRemovesNothing() {
        store(TWO);
        ToolActivity activity = launch();
        // Two delete prompts are opened, first for row 1 (Promo) and then for row 0 (Data).
        // Confirming the later one removes Data. That leaves one row, so the earlier prompt's row
        // 1 is no longer shown, and its Yes must leave Promo in place.
        rowsOf(activity).getChildAt(1).performLongClick();
        AlertDialog second = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        rowsOf(activity).getChildAt(0).performLongClick();
        answer(null, null, DialogInterface.BUTTON_POSITIVE);
        // The button is pressed directly, because answer() acts on the latest dialog, which was
        // already confirmed.
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(list("Promo=*100*2#"), rows(activity));
        assertEquals(list("Promo=*100*2#"), rows(launch()));
    }

    @Test
    public void addButtonHidesWhileScrollingDown() {
        StringBuilder json = new StringBuilder("[");
        // Forty items, from {"label":"L0","value":"*0#"} up to L39, make the list tall enough to
        // scroll.
        for (int i = 0; i < 40; i++) {
            json.append(i == 0 ? "" : ",").append("{\"label\":\"L").append(i).append("\",\"value\":\"*").append(i).append("#\"}");
        }
        store(json.append("]").toString());
        ToolActivity activity = launch();
        View fab = activity.findViewById(R.id.fab_add_item_tool);
        // Scrolling down to 300 hides the add button, and scrolling back up to 100 shows it again.
        activity.recyclerView.scrollTo(0, 300);
        assertEquals(View.GONE, fab.getVisibility());
        activity.recyclerView.scrollTo(0, 100);
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    @Test
    public void backIconAndSystemBackCloseWithTheTransition() {
        // Both back routes must finish the screen with the right-to-left enter and exit
        // animations.
        TestSupport.assertBackCloses(ToolScreenTest::launch, R.anim.activity_right_to_left, R.anim.activity_right_to_left_2);
    }
}
