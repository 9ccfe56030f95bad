/*
 * Covers the saved-codes screen: the list and its total, deleting one row or all rows, the
 * spreadsheet export with its file name and overwrite prompt, and the exit and storage-permission
 * dialogs. save inserts through CardDatabaseHelper and stored reads the table back in id order, so
 * the tests check the database and the list separately. launch waits until the adapter exists,
 * because the list is filled off the main thread. Exports go to an .xls file in the app's folder
 * under the public Documents directory and are read back with jxl. The media-scanner shadow below
 * stands in for the system scanner during every test here.
 */
package com.peldavan.rechargecard.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.cardscan.CardDatabaseHelper;
import com.peldavan.rechargecard.scanner.pro.DataPreview;

/** The saved card codes: the list, deleting one or all, the Excel export, exit and the storage dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SavedCodesTest.MediaScanner.class)
public class SavedCodesTest {
    /** The system's media scanner: it scans the file and calls back on a binder thread, as the device does. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) throws InterruptedException {
            for (String path : paths) {
                // Each callback runs on its own thread, and join waits for it, so the callback has
                // finished before scanFile returns. The Uri passed is null.
                Thread binder = new Thread(() -> callback.onScanCompleted(path, null));
                binder.start();
                binder.join();
            }
        }
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.setUp();
    }

    private static void save(String... codes) {
        CardDatabaseHelper helper = new CardDatabaseHelper(TestSupport.app());
        for (String code : codes) {
            // Inserts are not deduplicated; deleteButtonRemovesThatRowOnly saves "111" twice.
            helper.insertCardCode(code);
        }
    }

    private static List<String> stored() {
        SQLiteDatabase db = new CardDatabaseHelper(TestSupport.app()).getReadableDatabase();
        List<String> codes = new ArrayList<>();
        // ORDER BY id returns the codes in insertion order.
        try (Cursor cursor = db.rawQuery("SELECT card_code FROM data ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                codes.add(cursor.getString(0));
            }
        }
        db.close();
        return codes;
    }

    private static DataPreview launch() throws InterruptedException {
        DataPreview activity = Robolectric.buildActivity(DataPreview.class).setup().get();
        // The adapter is set once the asynchronous load is done. idle then lets the list lay out
        // its rows.
        TestSupport.waitFor(() -> activity.cardAdapter != null);
        TestSupport.idle();
        return activity;
    }

    /** The codes the list shows, in order. */
    private static List<String> rows(DataPreview activity) {
        // Only laid-out children are read. That is enough for the few rows these tests save.
        TestSupport.idle();
        ListView list = activity.findViewById(R.id.list_view);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_card_code)).getText().toString());
        }
        return shown;
    }

    private static String count(DataPreview activity) {
        return ((TextView) activity.findViewById(R.id.count_card_code)).getText().toString();
    }

    private static boolean shown(DataPreview activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        TestSupport.idle();
    }

    @Test
    public void listShowsCodesSavedOnTheScreensWithTheirCount() throws Exception {
        DataPreview empty = launch();
        assertEquals(Arrays.asList(), rows(empty));
        assertEquals("Total 0 card codes", count(empty));
        assertTrue(shown(empty, R.id.tv_no_data));
        assertFalse(shown(empty, R.id.btn_delete_all));

        TestSupport.buy("peldavan_premium_forever");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        // The code is set on the shared result view directly instead of scanning, then saved.
        main.resultText.setText("1234 5678 9012");
        main.findViewById(R.id.btn_save_to_db).performClick();
        Intent result = new Intent(TestSupport.app(), ResultActivity.class).putExtra("CardCodeDetected", "5555 6666 7777 8");
        ResultActivity resultScreen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        resultScreen.findViewById(R.id.btn_save_to_db).performClick();
        assertTrue(resultScreen.isFinishing());

        main.findViewById(R.id.btn_data_preview).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DataPreview.class.getName(), open.getComponent().getClassName());
        DataPreview list = launch();
        // Both screens store codes without spaces, in the order they were saved.
        assertEquals(Arrays.asList("123456789012", "5555666677778"), rows(list));
        assertEquals("Total 2 card codes", count(list));
        assertFalse(shown(list, R.id.tv_no_data));
        assertTrue(shown(list, R.id.btn_delete_all));
    }

    @Test
    public void deleteButtonRemovesThatRowOnly() throws Exception {
        save("111", "222", "111");
        DataPreview activity = launch();
        ListView list = activity.findViewById(R.id.list_view);
        // Child 2 is the second "111". Only that row goes, so deletion is by row, not by code.
        list.getChildAt(2).findViewById(R.id.btnDelete).performClick();
        assertEquals(Arrays.asList("111", "222"), rows(activity));
        assertEquals("Total 2 card codes", count(activity));
        assertEquals(Arrays.asList("111", "222"), stored());
        list.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        assertEquals(Arrays.asList("222"), rows(activity));
        assertEquals("Total 1 card codes", count(activity));
        assertEquals(Arrays.asList("222"), stored());
    }

    @Test
    public void deleteAllAsksFirstAndYesEmptiesTheTable() throws Exception {
        save("111", "222");
        DataPreview activity = launch();
        View deleteAll = activity.findViewById(R.id.btn_delete_all);
        deleteAll.performClick();
        assertEquals("Delete all card codes?", shadowOf(dialog()).getMessage().toString());
        // Cancelling leaves both the list and the table unchanged.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("111", "222"), rows(activity));
        assertEquals(Arrays.asList("111", "222"), stored());

        deleteAll.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(), rows(activity));
        assertEquals(Arrays.asList(), stored());
        assertEquals("Total 0 card codes", count(activity));
        assertTrue(shown(activity, R.id.tv_no_data));
        // Emptying the table brings back the no-data text and hides delete-all.
        assertFalse(shown(activity, R.id.btn_delete_all));
    }

    private static File exported(String name) {
        // The export folder and the .xls extension are fixed; only the name comes from the dialog.
        return new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PELDAVAN"), name + ".xls");
    }

    private static List<String> sheet(File file) throws Exception {
        Workbook workbook = Workbook.getWorkbook(file);
        Sheet sheet = workbook.getSheet(0);
        List<String> cells = new ArrayList<>();
        for (int row = 0; row < sheet.getRows(); row++) {
            // Column 0 of each row, header included, so a sheet reads as ["Card Code", codes...].
            cells.add(sheet.getCell(0, row).getContents());
        }
        workbook.close();
        return cells;
    }

    /** Opens the export dialog, names the file, presses a button; returns the name the dialog offered. */
    private static String export(DataPreview activity, String name, int button) {
        activity.findViewById(R.id.btn_export_to_excel).performClick();
        EditText field = (EditText) shadowOf(dialog()).getView();
        String offered = field.getText().toString();
        field.setText(name);
        press(button);
        return offered;
    }

    /** Whether the latest dialog is the overwrite prompt (its view is the remember box). */
    private static boolean prompted() {
        return shadowOf(dialog()).getView() instanceof CheckBox;
    }

    @Test
    public void exportWritesTheCodesToAnExcelFile() throws Exception {
        save("123456789012", "5555666677778");
        String offered = export(launch(), "cards", DialogInterface.BUTTON_POSITIVE);
        // With default settings the dialog offers a timestamped name, ListCards_ then
        // dd-dd-dddd_dd-dd-dd.
        assertTrue(offered, offered.matches("ListCards_\\d\\d-\\d\\d-\\d{4}_\\d\\d-\\d\\d-\\d\\d"));
        assertEquals(Arrays.asList("Card Code", "123456789012", "5555666677778"), sheet(exported("cards")));
        assertEquals("Data exported to \"Documents/PELDAVAN\"", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportCancelledOrWithNothingSavedWritesNothing() throws Exception {
        launch().findViewById(R.id.btn_export_to_excel).performClick();
        // With nothing saved, the export only shows a toast and opens no dialog.
        assertEquals("No data", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        save("111");
        MySetting settings = Robolectric.buildActivity(MySetting.class).setup().get();
        // Toggling this setting from its default makes the dialog offer an empty name.
        settings.findViewById(R.id.cb_premium_auto_generate_filename_excel).performClick();
        assertEquals("", export(launch(), "cards", DialogInterface.BUTTON_NEGATIVE));
        // Cancelling writes no file.
        assertFalse(exported("cards").exists());
    }

    @Test
    public void exportOverAnExistingFileAsksUnlessOverwritingIsRememberedOrSet() throws Exception {
        save("111");
        export(launch(), "cards", DialogInterface.BUTTON_POSITIVE);
        save("222");
        DataPreview activity = launch();
        export(activity, "cards", DialogInterface.BUTTON_POSITIVE);
        // The second export to the same name prompts instead of writing.
        assertTrue(prompted());
        assertEquals("A file with this name already exists.", shadowOf(dialog()).getMessage().toString());
        press(DialogInterface.BUTTON_NEGATIVE);
        // Cancelling the prompt keeps the earlier file's contents.
        assertEquals(Arrays.asList("Card Code", "111"), sheet(exported("cards")));

        export(activity, "cards", DialogInterface.BUTTON_POSITIVE);
        CheckBox remember = (CheckBox) shadowOf(dialog()).getView();
        assertEquals("Remember my choice", remember.getText().toString());
        // Ticking the box before confirming makes later exports overwrite without asking.
        remember.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Card Code", "111", "222"), sheet(exported("cards")));

        save("333");
        DataPreview later = launch();
        export(later, "cards", DialogInterface.BUTTON_POSITIVE);
        assertFalse(prompted());
        assertEquals(Arrays.asList("Card Code", "111", "222", "333"), sheet(exported("cards")));

        // Remembering the choice has switched this setting on.
        CheckBox overwrite = Robolectric.buildActivity(MySetting.class).setup().get().findViewById(R.id.cb_premium_write_file_override);
        assertTrue(overwrite.isChecked());
        // Switching it off brings the prompt back, and switching it on again stops it.
        overwrite.performClick();
        export(later, "cards", DialogInterface.BUTTON_POSITIVE);
        assertTrue(prompted());
        overwrite.performClick();
        export(later, "cards", DialogInterface.BUTTON_POSITIVE);
        assertFalse(prompted());
    }

    @Test
    public void exitClosesAndStorageDialogClosesOrAsksAgain() throws Exception {
        DataPreview activity = launch();
        // 222 is the request code this screen handles for storage. A denial shows a dialog.
        activity.onRequestPermissionsResult(222, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog denied = dialog();
        assertEquals("The app needs access to storage to continue.", shadowOf(denied).getMessage().toString());
        // The positive button only closes the dialog.
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(denied.isShowing());

        activity.onRequestPermissionsResult(222, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative button asks for the same permission again with the same code.
        assertEquals(222, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        activity.findViewById(R.id.btn_exit_data_preview).performClick();
        assertTrue(activity.isFinishing());
    }
}
