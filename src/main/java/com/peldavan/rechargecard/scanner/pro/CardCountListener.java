/*
 * Rewrites the activity's count line, "total N card codes", each time the view it is attached to
 * is laid out again, reading the card list at call time. Because it reads the list when called,
 * the count follows whichever list the latest load stored.
 */
package com.peldavan.rechargecard.scanner.pro;

import android.view.View;
import android.widget.TextView;

import com.peldavan.rechargecard.scanner.R;

import java.util.ArrayList;

import app.tools.ScanSnapshot;

public final class CardCountListener implements View.OnLayoutChangeListener {
    public final DataPreview.LoadCardsTask task;

    public CardCountListener(DataPreview.LoadCardsTask task) {
        this.task = task;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        DataPreview.LoadCardsTask task = this.task;
        TextView textView = task.getPreview().countText;
        ArrayList<ScanSnapshot> arrayList = task.getPreview().cards;
        // The count is the current size of the preview's cards list, joined with the two string
        // resources using single spaces.
        textView.setText(task.getPreview().getResources().getString(R.string.total) + " " + arrayList.size() + " " + task.getPreview().getResources().getString(R.string.card_codes));

    }

}
