package app.listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.peldavan.rechargecard.scanner.MainActivity;
import com.peldavan.rechargecard.scanner.R;

import androidx.core.content.ContextCompat;

/**
 * Gives the "scan from image" label press feedback. It turns bold and orange while pressed and
 * returns to normal white when released.
 */
public final class TextHighlightTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MainActivity mainActivity = this.activity;
        TextView textView = mainActivity.scanFromImageText;
        // Action 0 is ACTION_DOWN. Style 1 is Typeface.BOLD.
        if (motionEvent.getAction() == 0) {
            textView.setTypeface(null, 1);
            Context applicationContext = mainActivity.getApplicationContext();
            textView.setTextColor(ContextCompat.getColor(applicationContext, R.color.orange));
        }
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL. Without the cancel case, dragging off the
        // label would leave it highlighted.
        if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            textView.setTypeface(null, 0);
            Context applicationContext2 = mainActivity.getApplicationContext();
            textView.setTextColor(ContextCompat.getColor(applicationContext2, R.color.text_white));
            return false;
        }
        // Always returns false so the touch is not consumed and the view's own click handling
        // still runs.
        return false;
    }

    public TextHighlightTouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
