/*
 * Runs when Add is pressed and reads both dialog fields. If the field held in editText is
 * non-empty, it creates a ToolItem, makes it the activity's default item, appends it to the list,
 * saves the whole list and refreshes the adapter. A toast reports the outcome in every case.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.tools.ToolItem;
import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.ToolActivity;

public final class AddEntryClickListener implements DialogInterface.OnClickListener {
    public final ToolActivity activity;

    public final EditText editText;
    public final EditText editText2;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The trimmed editText text becomes the entry's value and the trimmed editText2 text its
        // label; from AddDialogClickListener, editText is the second dialog field.
        String syntax = editText.getText().toString().trim();
        String value = editText2.getText().toString().trim();
        String msg = "";

        // Only syntax decides whether anything is saved: syntax "x" with value "" saves an entry
        // with an empty label, and syntax "" with value "y" shows not_saved_no_syntax.
        if (syntax.isEmpty() && value.isEmpty()) {
            msg = activity.getResources().getString(R.string.not_saved_no_data);
        }
        else if (!syntax.isEmpty()) {
            ToolItem entry = new ToolItem();
            activity.defaultItem = entry;

            entry.label = value;
            entry.value = syntax;

            activity.items.add(entry);
            activity.prefs.saveItems(activity.items);
            // tell the adapter's observers that the data changed
            activity.itemAdapter.notifyDataSetChanged();
            msg = activity.getString(R.string.added);
        }
        else {
            msg = activity.getResources().getString(R.string.not_saved_no_syntax);
        }
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        return;
    }

    public AddEntryClickListener(ToolActivity activity, EditText editText, EditText editText2) {
        super();
        this.activity = activity;
        this.editText = editText;
        this.editText2 = editText2;
    }
}
