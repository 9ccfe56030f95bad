package handlers;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.vm.ScanImageActivity;

import java.util.List;

import u5.f_2;

/**
 * Takes the text recognised in the picture and shows the first line whose digit count fits the
 * length setting (LENGTH_OF_NUMBER; unset or 1020 means at least 10 digits), as the live scan
 * chooses, with the dial prefix and suffix. Without such a line it shows that no code was found.
 */
public final class ResultHandler implements f_2 {
    public final ScanImageActivity activity;

    public ResultHandler(ScanImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ScanImageActivity screen = this.activity;
        int length = screen.preferences.prefs.getInt("LENGTH_OF_NUMBER", -1);
        String found = null;
        for (a9.a_2.d_2 block : ((a9.a_2) result).textBlocks) {
            for (a9.a_2.b_2 line : block.lines) {
                int digits = line.text == null ? 0 : line.text.replaceAll("[^0-9]", "").length();
                if (found == null && (length == 1020 || length == -1 ? digits >= 10 : digits == length)) {
                    found = line.text;
                }
            }
        }
        screen.croppedImageView.setVisibility(View.VISIBLE);
        if (found == null) {
            screen.resultLayout.setVisibility(View.GONE);
            screen.noCodeLayout.setVisibility(View.VISIBLE);
            return;
        }
        screen.noCodeLayout.setVisibility(View.GONE);
        screen.lastResult = found.replaceAll("[^0-9\\s]", "").trim();
        screen.resultText.setText(screen.lastResult);

        // Stored prefix and suffix, else the defaults; for "vi" the Vietnamese defaults, which are
        // then stored, as on the main screen. Otherwise only the default suffix is stored.
        boolean vietnamese = ScanImageActivity.language.equalsIgnoreCase("vi");
        String prefix = screen.preferences.readString("PREFIX_RECHARGE");
        String suffix = screen.preferences.readString("SUFFIX_RECHARGE");
        if (prefix.isEmpty()) {
            prefix = vietnamese ? screen.getString(R.string.prefix_to_recharge_vn) : ScanImageActivity.defaultPrefix;
            if (vietnamese) {
                screen.preferences.putString("PREFIX_RECHARGE", prefix);
            }
        }
        if (suffix.isEmpty()) {
            suffix = vietnamese ? screen.getString(R.string.suffix_to_recharge_vn) : ScanImageActivity.defaultSuffix;
            screen.preferences.putString("SUFFIX_RECHARGE", suffix);
        }
        screen.prefixText.setText(prefix);
        screen.suffixText.setText(suffix);

        Context context = screen.getApplicationContext();
        screen.resultLayout.setVisibility(View.VISIBLE);
        screen.resultLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_top));
        for (View button : List.of(screen.callButton, screen.copyButton, screen.shareButton)) {
            button.setVisibility(View.VISIBLE);
            button.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom));
        }
        screen.resultVisible = true;
        if (screen.soundFeedback.beepEnabled && screen.soundFeedback.player != null) {
            screen.soundFeedback.player.start();
        }
        if (screen.vibrateEnabled) {
            try {
                ((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
            } catch (Exception e) {
            }
        }
    }
}
