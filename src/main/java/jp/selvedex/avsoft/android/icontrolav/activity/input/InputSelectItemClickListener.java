/*
 * Selects the input item at the clicked position in the activity's item list; a null entry at that
 * position is ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;
import android.widget.AdapterView;

final class InputSelectItemClickListener implements AdapterView.OnItemClickListener {
	final InputSelectActivity activity;

	InputSelectItemClickListener(InputSelectActivity owner) {
		this.activity = owner;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		final InputItem input = (InputItem) activity.inputItems.get(position);
		if (input != null)
			input.select();
	}
}
