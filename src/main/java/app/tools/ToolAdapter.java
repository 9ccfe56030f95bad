package app.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialListener;

import com.peldavan.rechargecard.scanner.R;

import java.util.List;

/**
 * Shows ToolItems in a RecyclerView. The item dialogs edit, delete and save the same list through
 * this adapter.
 */
public final class ToolAdapter extends RecyclerView.Adapter
{
    public final List<ToolItem> items;
    /**
     * context and prefs are null until the first holder is created and are set again each time
     * onCreateViewHolder runs.
     */
    public Context context;
    public AppPrefs prefs;

    public ToolAdapter(List<ToolItem> items)
    {
        this.items = items;
    }

    public static void showToast(ToolAdapter adapter, String message)
    {
        Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
    }

    public final class ToolViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView labelView;
        public final ImageView checkButton;
        public final TextView valueView;
        // The enclosing adapter, used by the item dialogs
        public final ToolAdapter adapter = ToolAdapter.this;

        public ToolViewHolder(View v)
        {
            super(v);
            labelView = v.findViewById(R.id.tvLabel);
            valueView = v.findViewById(R.id.tvValue);
            checkButton = v.findViewById(R.id.btnCheck);
            // A row tap goes to DialListener and a long press asks to delete the row. The check
            // button opens the edit dialog, wired in onBindViewHolder.
            v.setOnClickListener(new DialListener(1, this));
            v.setOnLongClickListener(new DeleteLongClickListener(this));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType)
    {
        Context ctx = parent.getContext();
        this.context = ctx;
        // A new AppPrefs is created for each holder, but all of them read the same default
        // preferences.
        this.prefs = new AppPrefs(ctx);
        return new ToolViewHolder(LayoutInflater.from(ctx)
                .inflate(R.layout.item_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        ToolViewHolder holder = (ToolViewHolder) viewHolder;
        ToolItem item = items.get(position);

        String label = item.label;
        holder.labelView.setText(label);

        String value = item.value;
        holder.valueView.setText(value);
        // A new listener is created on every bind so it captures this holder and position.
        final View.OnClickListener editListener = new EditItemClickListener(this, holder, position);
        holder.checkButton.setOnClickListener(editListener);
    }

}
