/*
 * Hides the activity's add-item button while the list scrolls down and shows it again on any other
 * scroll event.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavan.rechargecard.scanner.ToolActivity;

public final class ScrollListener extends RecyclerView.OnScrollListener {
	public final ToolActivity activity;

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		// positive dy means the list scrolled down
		if (dy > 0) {
			activity.addItemButton.hide();
		} else {
			// A dy of zero, or a negative dy from an upward scroll, brings the button back.
			activity.addItemButton.show();
		}
	}

	public ScrollListener(ToolActivity activity2) {
		super();
		this.activity = activity2;
	}
}
