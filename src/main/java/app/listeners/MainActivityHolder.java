package app.listeners;

import com.luseen.spacenavigation.SpaceOnClickListener;
import com.peldavan.rechargecard.scanner.MainActivity;

public final class MainActivityHolder implements SpaceOnClickListener {
	public final MainActivity activity;

	public MainActivityHolder(MainActivity activity) {
		super();
		this.activity = activity;
	}
}
