/*
 * Applies the edit dialog's input when Update is pressed. Both fields are trimmed first. When both
 * are empty, nothing changes and a toast says so. An empty value keeps the value the row already
 * shows, while an empty label is saved as empty. For example, a label of Bal with an empty value,
 * on a row showing 555, saves Bal and 555. The item, the saved list and the row's views are then
 * all updated.
 */
package app.tools;

import android.content.DialogInterface;
import android.widget.EditText;

import com.peldavan.rechargecard.scanner.R;

public final class EditSaveListener implements DialogInterface.OnClickListener
{
    public final ToolAdapter adapter;
    public final EditText nameInput;
    public final EditText valueInput;
    public final ToolAdapter.ToolViewHolder holder;
    public final int position;

    public EditSaveListener(ToolAdapter adapter, EditText nameInput, EditText valueInput,
                     ToolAdapter.ToolViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.nameInput = nameInput;
        this.valueInput = valueInput;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton)
    {
        String nName = nameInput.getText().toString().trim();
        String nPhone = valueInput.getText().toString().trim();
        // Only both-empty counts as no change; one filled field is enough to save.
        if (nPhone.isEmpty() && nName.isEmpty())
        {
            ToolAdapter.showToast(adapter, adapter.context.getResources().getString(R.string.nothing_changes));
            return;
        }
        if (nPhone.isEmpty())
        {
            // Takes the value from the row's view, which onBindViewHolder set from the item.
            nPhone = holder.valueView.getText().toString();
        }
        adapter.items.get(position).label = nName;
        adapter.items.get(position).value = nPhone;
        // Saves the whole list, not just this item, and the write finishes before the views
        // change.
        adapter.prefs.saveItems(adapter.items);
        holder.labelView.setText(nName);
        holder.valueView.setText(nPhone);
        adapter.notifyDataSetChanged();
        ToolAdapter.showToast(adapter, adapter.context.getResources().getString(R.string.updated));
    }
}
