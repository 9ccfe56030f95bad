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
        // The index is looked up when Yes is clicked and stays -1 unless every check below passes.
        int index = -1;
        RecyclerView.d_2 owner = vh.s;
        if (owner != null && vh.r != null)
        {
            RecyclerView.d_2 current = vh.r.getAdapter();
            if (current != null)
            {
                int pos = vh.r.I(vh);
                if (pos != -1 && vh.s == current)
                {
                    index = pos;
                }
            }
        }
        // remove(int) removes by position, not by matching object.
        items.remove(index);
        // Saved after the removal so the stored JSON matches the list.
        adapter.prefs.saveItems(adapter.items);
        adapter.a.b();
        ToolAdapter.showToast(adapter, adapter.context.getResources().getString(R.string.deleted));
    }
}
