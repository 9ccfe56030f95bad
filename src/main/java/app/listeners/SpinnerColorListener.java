/*
 * Colors the text of the spinner's first child view red each time an item is selected; clearing
 * the selection does nothing.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class SpinnerColorListener implements AdapterView.OnItemSelectedListener {
	@Override
	public final void onItemSelected(AdapterView adapterView, View view, int i, long l) {
		try {
			// Uses child 0 of the spinner instead of the view argument; if that child is missing
			// or is not a TextView, the exception is caught and the color stays the same.
			TextView textView = (TextView) adapterView.getChildAt(0);
			textView.setTextColor(Color.RED);
		}
		catch (Exception ex) {

		}
	}

	@Override
	public final void onNothingSelected(AdapterView adapterView) {

	}
}
