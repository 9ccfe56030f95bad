// Stand-in for SpaceNavigationView (com.luseen.spacenavigation), interface SpaceOnClickListener.
package com.luseen.spacenavigation;

/**
 * Told when the bottom bar's centre button or one of its items is tapped.
 */
public interface SpaceOnClickListener {
    void onCentreButtonClick();

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}
