package app.listeners;

import app.callbacks.ActivityCallback;
import com.peldavan.rechargecard.scanner.MainActivity;

public final class MainActivityHolder implements ActivityCallback {
	public final MainActivity activity;

	public MainActivityHolder(MainActivity activity) {
		super();
		this.activity = activity;
	}
}
