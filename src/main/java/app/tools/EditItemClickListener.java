/*
 * A tap on a row's check button opens a dialog with two fields, label and value, filled from the
 * text the row shows now. The dialog cannot be cancelled; it closes only through its buttons.
 * Update hands both fields, the holder and the row index to EditSaveListener, which does all
 * validation and saving. Cancel goes to DismissClickListener with kind 1. ToolAdapter creates a
 * new instance on each bind, so the index is the one the row was bound at.
 */
package app.tools;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.listeners.DismissClickListener;

import com.peldavan.rechargecard.scanner.R;

public final class EditItemClickListener implements View.OnClickListener
{
    public final ToolAdapter adapter;
    public final ToolAdapter.ToolViewHolder holder;
    public final int position;

    public EditItemClickListener(ToolAdapter adapter, ToolAdapter.ToolViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // The bound index, passed unchanged to the save listener.
        final int pos = position;

        LinearLayout ll = new LinearLayout(adapter.context);
        ll.setOrientation(LinearLayout.VERTICAL);

        final EditText nameInput = new EditText(adapter.context);
        // Keeps the label to one line, so Enter does not add line breaks.
        nameInput.setSingleLine();
        nameInput.setMaxLines(1);
        nameInput.setTextColor(Color.BLACK);
        nameInput.setHint(adapter.context.getResources().getString(R.string.eg_check_balance));
        // Filled from the row's displayed text, not from the item list.
        nameInput.setText(holder.labelView.getText());
        ll.addView(nameInput);

        final EditText phoneInput = new EditText(adapter.context);
        phoneInput.setTextColor(Color.BLACK);
        phoneInput.setHint(adapter.context.getResources().getString(R.string.eg_101));
        phoneInput.setText(holder.valueView.getText());
        // The phone input class brings up a dial-pad style keyboard; the extra number flags are
        // ORed in with it.
        phoneInput.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_PHONE);
        ll.addView(phoneInput);

        final AlertDialog.Builder builderSingle;
        builderSingle = new AlertDialog.Builder(adapter.context);
        builderSingle.setTitle(adapter.context.getResources().getString(R.string.edit));
        builderSingle.setView(ll);
        // Back presses and taps outside the dialog do not close it.
        builderSingle.setCancelable(false);
        builderSingle.setPositiveButton(adapter.context.getResources().getString(R.string.update), new EditSaveListener(adapter, nameInput, phoneInput, holder, pos));
        builderSingle.setNegativeButton(adapter.context.getResources().getString(R.string.cancel), new DismissClickListener(1));
        builderSingle.show();
    }
}
