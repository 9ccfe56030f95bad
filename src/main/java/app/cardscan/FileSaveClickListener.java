/*
 * Handles the confirm click of a save-name dialog by building Documents/PELDAVAN/<typed name>.xls
 * on public external storage, creating the folder if it is missing. The file is then written at
 * once, or an overwrite prompt appears first. That prompt shows only when the file already exists
 * and the saved overwrite preference is off, and its remember checkbox writes straight back to
 * that preference. The mode fixed at construction picks the path: mode 0 writes through
 * writeExcelAndToast and confirms with SaveOverrideClickListener, and every other mode writes
 * through writeExcelAndScan and confirms with EditCodeOrOverwriteListener.
 */
package app.cardscan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.pro.DataPreview;

import java.io.File;

import app.listeners.EditCodeOrOverwriteListener;
import app.listeners.DismissOnlyListener;

import app.tools.NoopClickListener;

public final class FileSaveClickListener implements DialogInterface.OnClickListener 
{
    public final EditText nameInput;
    public final DataPreview preview;
    /**
     * 0 selects the toast path; any other value selects the scan path in the default branch.
     */
    public final int mode;

    public FileSaveClickListener(DataPreview preview, EditText nameInput, int data)
    {
        mode = data;
        this.preview = preview;
        this.nameInput = nameInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch(mode)
        {
            case 0:
            {
                // The typed text is taken as it stands, so typing cards yields
                // Documents/PELDAVAN/cards.xls, and an empty field yields a file named just .xls.
                String fileName = nameInput.getText().toString();
                fileName = fileName + ".xls";

                // Khai báo thư mục
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PELDAVAN");

                // mkdirs also creates missing parent folders; a failure is only logged, and the
                // code still goes on to build the file path inside the folder.
                if (!folder.exists())
                {
                    // Tạo thư mục nếu chưa tồn tại
                    boolean success = folder.mkdirs();
                    if (success)
                    {
                        // Thư mục được tạo thành công
                        Log.d("Directory", "Directory created successfully");
                    }
                    else
                    {
                        // Không thể tạo thư mục
                        Log.e("Directory", "Failed to create directory");
                    }
                }

                // Tạo file Excel trong thư mục
                File file = new File(folder, fileName);
                boolean isFileNameExist = file.exists();

                // With the preference on, an existing file is written over without asking, through
                // the same call as a new file.
                if ((isFileNameExist) && (!preview.preferences.isWriteOverride()))
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.preview);
                    // Not cancelable, so the dialog closes only through its save or cancel button.
                    builder.setCancelable(false);
                    builder.setIcon(android.R.drawable.ic_dialog_alert);

                    builder.setMessage(R.string.file_name_exist);

                    // Tạo một TextView đại diện cho tiêu đề
                    TextView titleTextView = new TextView(this.preview);
                    titleTextView.setTextColor(ContextCompat.getColor(this.preview, android.R.color.black));
                    titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    titleTextView.setTypeface(Typeface.DEFAULT_BOLD); // In đậm
                    // These margin and padding numbers are raw pixels, so the title spacing
                    // differs with screen density.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 20, 0, 0);
                    titleTextView.setPadding(0, 30, 0, 20);
                    titleTextView.setLayoutParams(params);
                    titleTextView.setText(this.preview.getResources().getString(R.string.warning));
                    titleTextView.setGravity(android.view.Gravity.CENTER);

                    // Đặt tiêu đề tùy chỉnh cho dialog
                    builder.setCustomTitle(titleTextView);

                    android.widget.CheckBox checkBox = new android.widget.CheckBox(this.preview);
                    checkBox.setText(R.string.remember);
                    // This branch runs only while the preference is off, so in practice the box
                    // starts unchecked.
                    checkBox.setChecked(this.preview.preferences.isWriteOverride());
                    // Ticking the box turns the preference on at once, before any button is
                    // pressed, so later saves skip this prompt even if this one is cancelled.
                    checkBox.setOnCheckedChangeListener(new RememberOverrideCheckListener(this.preview));

                    //positive event
                    DataPreview previewTmp = this.preview;
                    // The listener keeps the File checked above, so confirming writes to that
                    // exact path.
                    builder.setPositiveButton(R.string.save_override,
                            new SaveOverrideClickListener(previewTmp, file));

                    //negative event
                    builder.setNegativeButton(R.string.cancel, new NoopClickListener(1));

                    //the remember checkbox
                    builder.setView(checkBox);

                    //show dialog
                    builder.show();
                }
                else
                {
                    // Reached for a new file, or for an existing one when overwriting is already
                    // allowed.
                    preview.writeExcelAndToast(file);
                }
                break;
            }
            // Repeats the name, folder and existence steps of mode 0; only the write call and the
            // prompt's listeners differ.
            default:
            {
                String fileName1 = nameInput.getText().toString();
                fileName1 = fileName1 + ".xls";

                // Khai báo thư mục
                File folder1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PELDAVAN");

                if (!folder1.exists())
                {
                    // Tạo thư mục nếu chưa tồn tại
                    boolean success = folder1.mkdirs();
                    if (success)
                    {
                        // Thư mục được tạo thành công
                        Log.d("Directory", "Directory created successfully");
                    }
                    else
                    {
                        // Không thể tạo thư mục
                        Log.e("Directory", "Failed to create directory");
                    }
                }

                // Tạo file Excel trong thư mục
                File file1 = new File(folder1, fileName1);

                boolean isFileNameExist1 = file1.exists();

                if ((isFileNameExist1) && (!preview.preferences.isWriteOverride()))
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.preview);
                    builder.setCancelable(false);
                    builder.setIcon(android.R.drawable.ic_dialog_alert);

                    builder.setMessage(R.string.file_name_exist);

                    // Tạo một TextView đại diện cho tiêu đề
                    TextView titleTextView = new TextView(this.preview);
                    titleTextView.setTextColor(ContextCompat.getColor(this.preview, android.R.color.black));
                    titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    titleTextView.setTypeface(Typeface.DEFAULT_BOLD); // In đậm
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 20, 0, 0);
                    titleTextView.setPadding(0, 30, 0, 20);
                    titleTextView.setLayoutParams(params);
                    titleTextView.setText(this.preview.getResources().getString(R.string.warning));
                    titleTextView.setGravity(android.view.Gravity.CENTER);

                    // Đặt tiêu đề tùy chỉnh cho dialog
                    builder.setCustomTitle(titleTextView);

                    android.widget.CheckBox checkBox = new android.widget.CheckBox(this.preview);
                    checkBox.setText(R.string.remember);
                    checkBox.setChecked(this.preview.preferences.isWriteOverride());
                    // Sets the same overwrite preference as the mode 0 checkbox, so ticking either
                    // box stops the prompt in both modes.
                    checkBox.setOnCheckedChangeListener(new RememberExportCheckListener(this.preview));

                    //positive event
                    DataPreview previewTmp = this.preview;
                    // Confirming goes to EditCodeOrOverwriteListener with mode 1, not to
                    // SaveOverrideClickListener as in mode 0.
                    builder.setPositiveButton(R.string.save_override,
                            new EditCodeOrOverwriteListener(previewTmp, file1, 1));

                    //negative event
                    builder.setNegativeButton(R.string.cancel, new DismissOnlyListener(1));

                    //the remember checkbox
                    builder.setView(checkBox);

                    //show dialog
                    builder.show();
                }
                else
                {
                    // Uses writeExcelAndScan where mode 0 uses writeExcelAndToast.
                    preview.writeExcelAndScan(file1);
                }
                break;
            }
        }
    }
}
