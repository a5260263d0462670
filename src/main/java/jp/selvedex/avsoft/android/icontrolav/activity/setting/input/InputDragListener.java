/*
 * Relays drag events from the reorderable list: each range change moves the entry within the
 * adapter, and the drop turns the final position into a move relative to a neighbour on the
 * activity's reorderer, which is only set in edit mode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.input;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.custom.OnOffsetListener;
import jp.selvedex.avsoft.android.icontrolav.custom.OnRangeChangeListener;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

final class InputDragListener implements OnRangeChangeListener, OnOffsetListener {

	final InputEditActivity activity;

	InputDragListener(final InputEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRangeChanged(int pos1, int pos2) {
		Log2.debug("InputEdit", "Drag(" + pos1 + "," + pos2 + ")");
		final InputFunctionEntry o = activity.adapter.getItem(pos1);
		Log2.log("move " + o.getLabel() + " to " + pos2);
		// Remove then insert shifts the entry, so later getItem calls see the new order.
		activity.adapter.remove(o);
		activity.adapter.insert(o, pos2);
	}

	@Override
	public final void onOffsetChanged(int pos1, int pos2) {
		Log2.debug("InputEdit", "Drop(" + pos1 + "," + pos2 + ")");
		// Range changes already moved the entry to pos2; for example, an entry dropped at 0 among
		// three rows goes before row 1. A one-row list matches neither branch.
		if (pos1 == pos2)
			return;
		final InputFunctionEntry moved = activity.adapter.getItem(pos2);
		final InputFunctionEntry neighbor;

		if (pos2 - 1 >= 0) {
			neighbor = activity.adapter.getItem(pos2 - 1);
			Log2.log("drop " + moved.getLabel() + " after " + neighbor.getLabel());
			activity.inputGroup.moveAfter(moved, neighbor);
			
		} else if (pos2 + 1 < activity.adapter.getCount()) {
			neighbor = activity.adapter.getItem(pos2 + 1);
			Log2.log("drop " + moved.getLabel() + " before " + neighbor.getLabel());
			activity.inputGroup.moveBefore(moved, neighbor);
		}
	}
}
