/*
 * Screen listing scanned card codes stored in the SQLite table data, reloaded by LoadCardsTask on
 * every resume. The task fills cards on a background thread, then binds the list adapter, the
 * count listener and the empty-state views on the UI thread. Exporting shows a file-name dialog
 * whose Save button hands the EditText to a listener, using the MediaStore path on Android 10 and
 * the file path on Android 9 and below. Every writer builds a one-column .xls sheet with
 * JExcelAPI: a "Card Code" header, then one row per card in list order.
 */
package com.peldavan.rechargecard.scanner.pro;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.peldavan.rechargecard.scanner.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.cardscan.CardDatabaseHelper;
import app.cardscan.CardListAdapter;
import app.cardscan.ExportScanCompletedListener;
import app.cardscan.FileSaveClickListener;
import app.cardscan.NoOpClickListener;
import app.cardscan.PermissionRequestClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.ExitOrDismissListener;
import app.listeners.AboutOrExportClickListener;
import app.listeners.BackOrDeleteAllClickListener;
import app.listeners.SavePrefixOrFileListener;
import app.listeners.SwitchClickListener;
import app.tools.AppPrefs;
import app.tools.ScanSnapshot;

import jxl.Workbook;
import jxl.WorkbookSettings;

import jxl.write.Label;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class DataPreview extends AppCompatActivity {
    public ImageButton deleteAllButton;
    public ImageButton exitButton, exportButton;
    public ListView listView;
    public CardDatabaseHelper dbHelper;
    public CardListAdapter cardAdapter;
    public ArrayList<ScanSnapshot> cards;
    public TextView countText;
    public TextView noDataText;
    public AppPrefs preferences;
    public CardCountListener countListener;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_data_preview);
        this.listView = this.findViewById(R.id.list_view);
        this.dbHelper = new CardDatabaseHelper(this);
        this.preferences = new AppPrefs(this);
        this.countText = this.findViewById(R.id.count_card_code);
        this.exitButton = this.findViewById(R.id.btn_exit_data_preview);
        this.exportButton = this.findViewById(R.id.btn_export_to_excel);
        this.deleteAllButton = this.findViewById(R.id.btn_delete_all);
        this.noDataText = this.findViewById(R.id.tv_no_data);
        this.exitButton.setOnClickListener(new SwitchClickListener(this, 2));
        this.exportButton.setOnClickListener(new AboutOrExportClickListener(this, 1));
        this.deleteAllButton.setOnClickListener(new BackOrDeleteAllClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 222) {
            // Needs exactly one granted result. A grant on Android 11 or later matches neither
            // branch, so no dialog opens.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)//android 10
                    showExportDialogScoped();
                else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)//android 9 trở xuống
                    showExportDialogLegacy();
            } else {
                showPermissionDeniedDialog();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        new DataPreview.LoadCardsTask().execute();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    public final void showExportDialogScoped()
    {
        try{
            // cards stays null until the first load finishes. An export before then throws here,
            // and the catch below shows the error toast.
            if (this.cards.size() == 0) {
                Toast.makeText(this, R.string.no_data, Toast.LENGTH_SHORT).show();
                return;
            }
            AlertDialog.Builder fileNameDialogBuilder = new AlertDialog.Builder(this);

            // The dialog can only be closed through its buttons.
            fileNameDialogBuilder.setCancelable(false);
            fileNameDialogBuilder.setIcon(android.R.drawable.ic_dialog_info);
            TextView titleView = new TextView(this);
            titleView.setTextColor(ContextCompat.getColor(this, android.R.color.black));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            LinearLayout.LayoutParams buttonLayoutParameters = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonLayoutParameters.setMargins(0, 20, 0, 0);
            titleView.setPadding(0, 30, 0, 20);
            titleView.setLayoutParams(buttonLayoutParameters);
            titleView.setText(this.getResources().getString(R.string.file_name));
            titleView.setGravity(Gravity.CENTER);
            EditText fileNameView = new EditText(this);
            fileNameView.setSingleLine(true);

            // Enabled by default. The suggested name is ListCards_ followed by the current time as
            // day-month-year_hour-minute-second, and the user can still edit it.
            if (preferences.readBoolean("preferences_auto_generate_filename_excel", true)) {//nếu bật tên tự động
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss");
                String formattedDate = formatter.format(calendar.getTime());
                fileNameView.setText("ListCards_" + formattedDate);
            }
            fileNameDialogBuilder.setCustomTitle(titleView);
            fileNameDialogBuilder.setView(fileNameView);

            fileNameDialogBuilder.setPositiveButton(R.string.save, new SavePrefixOrFileListener(this, fileNameView,1));
            fileNameDialogBuilder.setNegativeButton(R.string.cancel, new DialogDismissListener(2));
            fileNameDialogBuilder.show();
        }catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Lỗi khi xuất file Excel!", Toast.LENGTH_SHORT).show();
        }
    }
    public final void saveToMediaStore(String fileName, String subPath)
    {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.ms-excel"); // mime type cho xls
        // RELATIVE_PATH requires API 29 or later, which matches the Android 10 branch that leads
        // here.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, subPath);

        // insert returns null when the row cannot be created, which the else branch reports.
        Uri uri = getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);

        if (uri != null) {
            try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
                WorkbookSettings workbook = new WorkbookSettings();
                WritableWorkbook excelWriter = Workbook.createWorkbook(outputStream, workbook);
                WritableSheet dataSheet = excelWriter.createSheet("Data", 0);

                dataSheet.addCell(new Label(0, 0, "Card Code"));
                // Row 0 holds the header, so card i goes to row i+1. With three cards, rows 0 to 3
                // are filled.
                for (int index = 0; index < this.cards.size(); ++index) {
                    String content = this.cards.get(index).text;
                    dataSheet.addCell(new Label(0, index + 1, content));
                }

                // The workbook must be written and closed before try-with-resources closes the
                // stream, or the file is left incomplete.
                excelWriter.write();
                excelWriter.close();

                Toast.makeText(this, "Tệp Excel đã được lưu tại PELDAVAN!", Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Lỗi khi lưu tệp Excel", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Không thể tạo tệp Excel!", Toast.LENGTH_SHORT).show();
        }
    }
    public final void showExportDialogLegacy()
    {
        try{
            if (this.cards.size() == 0) {
                Toast.makeText(this, R.string.no_data, Toast.LENGTH_SHORT).show();
                return;
            }
            AlertDialog.Builder fileNameDialogBuilder = new AlertDialog.Builder(this);

            fileNameDialogBuilder.setCancelable(false);
            fileNameDialogBuilder.setIcon(android.R.drawable.ic_dialog_info);
            TextView titleView = new TextView(this);
            titleView.setTextColor(ContextCompat.getColor(this, android.R.color.black));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            LinearLayout.LayoutParams buttonLayoutParameters = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonLayoutParameters.setMargins(0, 20, 0, 0);
            titleView.setPadding(0, 30, 0, 20);
            titleView.setLayoutParams(buttonLayoutParameters);
            titleView.setText(this.getResources().getString(R.string.file_name));
            titleView.setGravity(Gravity.CENTER);
            EditText fileNameView = new EditText(this);
            fileNameView.setSingleLine(true);

            if (preferences.readBoolean("preferences_auto_generate_filename_excel", true)) {//nếu bật tên tự động
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss");
                String formattedDate = formatter.format(calendar.getTime());

                fileNameView.setText("ListCards_" + formattedDate);
            }
            fileNameDialogBuilder.setCustomTitle(titleView);
            fileNameDialogBuilder.setView(fileNameView);

            fileNameDialogBuilder.setPositiveButton(R.string.save, new FileSaveClickListener(this, fileNameView, 0));
            fileNameDialogBuilder.setNegativeButton(R.string.cancel, new NoOpClickListener(0));
            fileNameDialogBuilder.show();
        }catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Lỗi khi xuất file Excel!", Toast.LENGTH_SHORT).show();

        }
    }
    public final void writeExcelAndScan(File outFile)
    {
        // Same sheet layout as saveToMediaStore, but written to a plain File on a sheet named
        // DataSheet.
        try (FileOutputStream fileOutputStream = new FileOutputStream(outFile)) {
            WorkbookSettings workbook = new WorkbookSettings();
            WritableWorkbook cardCodeWriter = Workbook.createWorkbook(fileOutputStream, workbook);
            WritableSheet dataSheet = cardCodeWriter.createSheet("DataSheet", 0);
            dataSheet.addCell(new Label(0, 0, "Card Code"));
            int index = 0;
            for (index = 0; index < this.cards.size(); ++index) {
                String cardCode = this.cards.get(index).text;
                dataSheet.addCell(new Label(0, index + 1, cardCode));
            }
            cardCodeWriter.write();
            cardCodeWriter.close();
            // A second close by try-with-resources has no further effect on a FileOutputStream.
            fileOutputStream.close();
            // Scanning the finished file adds it to the media index. The completion goes to
            // ExportScanCompletedListener.
            MediaScannerConnection.scanFile(this, new String[]{outFile.getAbsolutePath()}, null, new ExportScanCompletedListener(this));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Lỗi khi xuất file Excel!", Toast.LENGTH_SHORT).show();
        }
    }
    public final void writeExcelAndToast(File outFile)
    {
        try (FileOutputStream fileOutputStream = new FileOutputStream(outFile)) {
            WorkbookSettings workbook = new WorkbookSettings();
            WritableWorkbook cardCodeWriter = Workbook.createWorkbook(fileOutputStream, workbook);
            WritableSheet dataSheet = cardCodeWriter.createSheet("DataSheet", 0);
            dataSheet.addCell(new Label(0, 0, "Card Code"));
            int index = 0;
            for (index = 0; index < this.cards.size(); ++index) {
                String cardCode = this.cards.get(index).text;
                dataSheet.addCell(new Label(0, index + 1, cardCode));
            }
            cardCodeWriter.write();
            cardCodeWriter.close();
            fileOutputStream.close();
            // The folder named in the message is fixed text, not taken from outFile. This writer
            // runs no media scan.
            Toast.makeText(this.getApplication(), this.getString(R.string.data_exported) + " \"Documents/PELDAVAN\"", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Lỗi khi xuất file Excel!", Toast.LENGTH_SHORT).show();

        }
    }

    public final void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(this.getResources().getString(R.string.no_read_storage_permission));
        builder.setCancelable(false);
        // Not cancelable, so the user must choose Close or Settings.
        builder.setPositiveButton(this.getResources().getString(R.string.Close), new ExitOrDismissListener(1));
        builder.setNegativeButton(this.getResources().getString(R.string.settings), new PermissionRequestClickListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    //tác vụ đọc các dữ liệu thẻ từ SQLite và cập nhật dòng đếm
    public final class LoadCardsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPostExecute(Void v) {

            //đọc hoàn thành
            cardAdapter = new CardListAdapter(DataPreview.this, cards);
            // A fresh adapter is built on each load, so the list reflects the rows just read.
            listView.setAdapter(cardAdapter);

            // The listener of an earlier load is replaced, so one listener rewrites the count.
            listView.removeOnLayoutChangeListener(countListener);
            countListener = new CardCountListener(this);
            listView.addOnLayoutChangeListener(countListener);
            // An empty table hides the delete-all button and shows the no-data text instead.
            if (cards.size() > 0) {
                deleteAllButton.setVisibility(View.VISIBLE);
                noDataText.setVisibility(View.GONE);
            } else {
                deleteAllButton.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
            }
            super.onPostExecute(v);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void[] voidArr) {
            ArrayList<ScanSnapshot> list = new ArrayList<>();
            // Reads rows in the order SQLite returns them, with no ORDER BY.
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            Cursor cursor = database.rawQuery("SELECT id,card_code FROM data", null);
            if (cursor.moveToFirst()) {
                do {
                    ScanSnapshot card = new ScanSnapshot();
                    // The id column is read as text and parsed, so a non-numeric value throws
                    // NumberFormatException.
                    card.id = Integer.parseInt(cursor.getString(0));
                    card.text = cursor.getString(1);
                    list.add(card);
                } while (cursor.moveToNext());
            }
            database.close();
            cursor.close();
            // Assigned on the background thread and read in onPostExecute, which runs on the UI
            // thread after this returns.
            cards = list;
            return null;
        }

        // Activity that owns this task
        public DataPreview getPreview() {
            // Gives CardCountListener access to the activity's views and card list.
            return DataPreview.this;
        }
    }
}
