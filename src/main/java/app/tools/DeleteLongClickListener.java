/*
 * A long press on a tool row shows a Yes/No dialog. Yes passes the holder to
 * ConfirmDeleteListener, which reads the row's position only at click time. No uses
 * NoopClickListener, so the dialog just closes. Returning true consumes the long press, so the
 * row's tap handler does not also run.
 */
package app.tools;

import android.app.AlertDialog;
import android.view.View;

import com.peldavan.rechargecard.scanner.R;

public final class DeleteLongClickListener implements View.OnLongClickListener
{
    public final ToolAdapter.ToolViewHolder viewHolder;

    public DeleteLongClickListener(ToolAdapter.ToolViewHolder viewHolder)
    {
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View v)
    {
        ToolAdapter.ToolViewHolder vh = this.viewHolder;

        final AlertDialog.Builder builder = new AlertDialog.Builder(vh.adapter.context);
        builder.setTitle(vh.adapter.context.getResources().getString(R.string.confirm_delete));

        builder.setPositiveButton(vh.adapter.context.getResources().getString(R.string.Yes),
                new ConfirmDeleteListener(vh));
        builder.setNegativeButton(vh.adapter.context.getResources().getString(R.string.No),
                new NoopClickListener(0));
        builder.show();
        return true;
    }
}
