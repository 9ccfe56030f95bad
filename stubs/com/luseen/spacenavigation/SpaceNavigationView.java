// Stand-in for SpaceNavigationView (com.luseen.spacenavigation), class SpaceNavigationView.
package com.luseen.spacenavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A plain bottom bar: the items in a row with the centre button in the middle. A tap tells the
 * registered SpaceOnClickListener. The app reads and writes its fields directly.
 */
public class SpaceNavigationView extends LinearLayout {
    /** Saved state handed in by the activity. */
    public Bundle savedInstanceState;
    /** The items; the first half goes left of the centre button, the rest right of it. */
    public final List<SpaceItem> spaceItems = new ArrayList<>();
    /** Badges by item index (none are ever set). */
    public final HashMap<Integer, Object> badgeItems = new HashMap<>();
    /** Changed icons and texts by item index (none are ever set). */
    public final HashMap<Integer, Object> changedIconsAndTexts = new HashMap<>();
    /** Background colour, kept for the activity's saved state. */
    public int spaceBackgroundColor;
    /** Centre button icon. */
    public int centreButtonIcon;
    /** Selected item index; -1 is the centre button. */
    public int currentSelectedItem = -1;
    /** Whether the centre button can be the selected item. */
    public boolean isCentreButtonSelectable;
    /** Whether badges show their full text. */
    public boolean shouldShowFullBadgeText;

    private final List<TextView> itemViews = new ArrayList<>();
    private ImageButton centreButton;
    private int centreButtonColor;
    private int activeCentreButtonBackgroundColor;
    private int inActiveCentreButtonIconColor;
    private SpaceOnClickListener listener;

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setCentreButtonIcon(int icon) {
        centreButtonIcon = icon;
    }

    public void setCentreButtonColor(int color) {
        centreButtonColor = color;
    }

    public void setCentreButtonSelectable(boolean selectable) {
        isCentreButtonSelectable = selectable;
    }

    public void setInActiveCentreButtonIconColor(int color) {
        inActiveCentreButtonIconColor = color;
    }

    public void setActiveCentreButtonBackgroundColor(int color) {
        activeCentreButtonBackgroundColor = color;
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        this.listener = listener;
    }

    /** Shows index as the selected item; -1 selects the centre button. */
    public void changeCurrentItem(int index) {
        currentSelectedItem = index;
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).setSelected(i == index);
        }
        if (centreButton != null) {
            boolean centre = index == -1;
            centreButton.setBackgroundColor(centre ? activeCentreButtonBackgroundColor : centreButtonColor);
            centreButton.setImageTintList(centre ? null : ColorStateList.valueOf(inActiveCentreButtonIconColor));
        }
    }

    /** The items are added after inflation, so the bar's views are made once it is on screen. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() == 0) {
            for (int i = 0; i <= spaceItems.size(); i++) {
                if (i == spaceItems.size() / 2) {
                    centreButton = new ImageButton(getContext());
                    centreButton.setImageResource(centreButtonIcon);
                    centreButton.setOnClickListener(v -> centreTapped());
                    addView(centreButton, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                }
                if (i < spaceItems.size()) {
                    addView(itemView(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                }
            }
            changeCurrentItem(currentSelectedItem);
        }
    }

    private TextView itemView(int index) {
        SpaceItem item = spaceItems.get(index);
        TextView view = new TextView(getContext());
        view.setText(item.getItemName());
        view.setCompoundDrawablesWithIntrinsicBounds(0, item.getItemIcon(), 0, 0);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> itemTapped(index));
        itemViews.add(view);
        return view;
    }

    private void itemTapped(int index) {
        String name = spaceItems.get(index).getItemName();
        if (index == currentSelectedItem) {
            if (listener != null) {
                listener.onItemReselected(index, name);
            }
        } else {
            changeCurrentItem(index);
            if (listener != null) {
                listener.onItemClick(index, name);
            }
        }
    }

    private void centreTapped() {
        if (isCentreButtonSelectable) {
            changeCurrentItem(-1);
        }
        if (listener != null) {
            listener.onCentreButtonClick();
        }
    }
}
