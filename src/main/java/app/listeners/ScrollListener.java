package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavan.rechargecard.scanner.ToolActivity;

public final class ScrollListener extends RecyclerView.p_2 {
	public final ToolActivity activity;

	@Override
	public final void b(RecyclerView recyclerView, int dx, int dy) {
		// positive dy means the list scrolled down
		if (dy > 0) {
			activity.addItemButton.h(null,true);
		} else {
			activity.addItemButton.m(null,true);
		}
	}

	public ScrollListener(ToolActivity activity2) {
		super();
		this.activity = activity2;
	}
}
