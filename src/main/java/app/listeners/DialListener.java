/*
 * View click handler with four behaviors chosen by kind, each casting value to its own owner type.
 * Kinds 0 and 1 open the phone dialer with a code already filled in, and nothing is called on its
 * own. Kind 2 closes the picture screen with a slide animation. Any other kind works a toggle on a
 * date picker.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.ResultActivity;
import com.peldavan.rechargecard.scanner.vm.ScanImageActivity;

import app.tools.ToolAdapter;

public final class DialListener implements View.OnClickListener {
    public final int kind;
    public final Object value;

    public DialListener(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                ResultActivity resultActivity = (ResultActivity) obj;
                // Spaces are removed from both prefix and suffix, and the prefix also loses the
                // "..." placeholder, so an unset prefix adds nothing. Both values are saved under
                // the same keys that the other prefix and suffix editors in this package write.
                String prefix = resultActivity.prefixText.getText().toString().replace(" ", "").replace("...", "");
                String suffix = resultActivity.suffixText.getText().toString().replace(" ", "");
                resultActivity.prefs.putString("PREFIX_RECHARGE", prefix);
                resultActivity.prefs.putString("SUFFIX_RECHARGE", suffix);
                // Example: prefix "*100*", code "1234 5678" and suffix "#" give "*100*12345678#".
                // Uri.encode turns "#" into "%23" so that it stays part of the tel: URI.
                String dialString = prefix + resultActivity.resultText.getText().toString().replace(" ", "") + suffix;
                resultActivity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + Uri.encode(dialString))));
                return;
            case 1:
                ToolAdapter.ToolViewHolder toolViewHolder = (ToolAdapter.ToolViewHolder) obj;
                String dialCode = toolViewHolder.valueView.getText().toString();
                toolViewHolder.adapter.context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + Uri.encode(dialCode))));
                return;
            case 2:
                ScanImageActivity scanImageActivity = (ScanImageActivity) obj;
                scanImageActivity.finish();
                // overridePendingTransition is called right after finish, so the closing screen
                // uses the given left-to-right animations.
                scanImageActivity.overridePendingTransition(R.anim.activity_left_to_right, R.anim.activity_left_to_right_2);
                return;
            default:
                com.google.android.material.datepicker.q_2 picker = (com.google.android.material.datepicker.q_2) obj;
                picker.f1.setEnabled(picker.T().J());
                picker.d1.toggle();
                // S0 is flipped before the description is chosen, so the description matches the
                // new value: 1 selects the calendar-input string and 0 selects the text-input one.
                picker.S0 = picker.S0 == 1 ? 0 : 1;
                picker.d1.setContentDescription(picker.d1.getContext().getString(picker.S0 == 1 ? R.string.mtrl_picker_toggle_to_calendar_input_mode : R.string.mtrl_picker_toggle_to_text_input_mode));
                picker.X();
                return;
        }
    }
}
