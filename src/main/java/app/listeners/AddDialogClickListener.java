/*
 * Builds and shows a two-field input dialog when the view is clicked, and hands both fields to
 * AddEntryClickListener for the Add button. The fields are passed to that listener in reverse of
 * their on-screen order, so the second field becomes its editText and the first becomes its
 * editText2. Cancel uses DismissClickListener with type 0, so pressing it only closes the dialog.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.ToolActivity;

public final class AddDialogClickListener implements View.OnClickListener {
    public final ToolActivity activity;

    @Override
    public final void onClick(View v) {
        LinearLayout dialogLayout = new LinearLayout(activity);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);

        EditText enterCode = new EditText(activity);
        enterCode.setTextColor(Color.BLACK);
        // The first field is kept to one line, while the second field's line behaviour comes only
        // from its input type.
        enterCode.setSingleLine();
        enterCode.setMaxLines(1);
        enterCode.setHint(activity.getResources().getString(R.string.eg_check_balance));
        dialogLayout.addView(enterCode);

        EditText branchCode = new EditText(activity);
        branchCode.setTextColor(Color.BLACK);
        branchCode.setHint(activity.getResources().getString(R.string.eg_101));
        branchCode.setInputType(12307);
        dialogLayout.addView(branchCode);

        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(activity);
        dialog.setTitle(activity.getResources().getString(R.string.add_new));
        dialog.setView(dialogLayout);
        // With cancelable off, the back key and outside touches leave the dialog open, so only Add
        // or Cancel closes it.
        dialog.setCancelable(false);

        dialog.setPositiveButton(activity.getResources().getString(R.string.add), new app.listeners.AddEntryClickListener(activity, branchCode, enterCode));
        dialog.setNegativeButton(activity.getResources().getString(R.string.cancel), new app.listeners.DismissClickListener(0));

        dialog.show();

        return;
    }

    public AddDialogClickListener(ToolActivity activity) {
        super();
        this.activity = activity;
    }
}
