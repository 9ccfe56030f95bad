package app.listeners;

import android.content.Intent;

import com.luseen.spacenavigation.SpaceOnClickListener;
import com.peldavan.rechargecard.scanner.MainActivity;
import com.peldavan.rechargecard.scanner.MySetting;
import com.peldavan.rechargecard.scanner.R;
import com.peldavan.rechargecard.scanner.ToolActivity;

public final class NavigationClickListener implements SpaceOnClickListener {
	public final MainActivity activity;

	public NavigationClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The centre button is this screen, so it opens nothing.
	 */
	@Override
	public final void onCentreButtonClick() {
	}

	/**
	 * Item 0 (utilities) opens ToolActivity and item 1 (settings) opens MySetting, each sliding in
	 * from the side its back button slides it out to.
	 */
	@Override
	public final void onItemClick(int itemIndex, String itemName) {
		if (itemIndex == 0) {
			activity.startActivity(new Intent(activity, ToolActivity.class));
			activity.overridePendingTransition(R.anim.activity_left_to_right, R.anim.activity_left_to_right_2);
		} else if (itemIndex == 1) {
			activity.startActivity(new Intent(activity, MySetting.class));
			activity.overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_right_to_left_2);
		}
	}

	@Override
	public final void onItemReselected(int itemIndex, String itemName) {
		onItemClick(itemIndex, itemName);
	}
}
