package app.tools;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;
import com.peldavan.rechargecard.scanner.R;

import java.util.List;

/**
 * Removes the row's item from the list, saves the list and refreshes.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener
{
    public final ToolAdapter.ToolViewHolder viewHolder;

    public ConfirmDeleteListener(ToolAdapter.ToolViewHolder viewHolder)
    {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        ToolAdapter.ToolViewHolder vh = this.viewHolder;
        ToolAdapter adapter = vh.adapter;
        List<ToolItem> items = adapter.items;
        // The index is looked up when Yes is clicked; it is -1 when the row is no longer bound,
        // and then nothing is removed.
        int index = vh.getBindingAdapterPosition();
        if (index == RecyclerView.NO_POSITION) {
            return;
        }
        // remove(int) removes by position, not by matching object.
        items.remove(index);
        // Saved after the removal so the stored JSON matches the list.
        adapter.prefs.saveItems(adapter.items);
        adapter.notifyDataSetChanged();
        ToolAdapter.showToast(adapter, adapter.context.getResources().getString(R.string.deleted));
    }
}
