/*
 * Gives the scan-from-image label pressed feedback: bold orange text while a finger is down, and
 * normal white text once it lifts or the gesture is cancelled.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.peldavan.rechargecard.scanner.MainActivity;
import com.peldavan.rechargecard.scanner.R;

import androidx.core.content.ContextCompat;

public final class TextHighlightTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MainActivity mainActivity = this.activity;
        TextView textView = mainActivity.scanFromImageText;
        // The label is fetched from the activity on each event and its colours are resolved
        // through the application context.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            textView.setTypeface(null, Typeface.BOLD);
            Context applicationContext = mainActivity.getApplicationContext();
            textView.setTextColor(ContextCompat.getColor(applicationContext, R.color.orange));
        }
        // Without the cancel case, dragging off the label would leave it highlighted.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            textView.setTypeface(null, Typeface.NORMAL);
            Context applicationContext2 = mainActivity.getApplicationContext();
            textView.setTextColor(ContextCompat.getColor(applicationContext2, R.color.text_white));
            return false;
        }
        // Returning false leaves every event unconsumed, so the view's own click handling still
        // runs after the highlight.
        return false;
    }

    public TextHighlightTouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
