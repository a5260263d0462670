package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.common.ViewLookup;

/**
 * Animation lookup keyed by a layout id that also keeps the control item it came from.
 */
final class ControlItemView extends ViewLookup {
	final ControlItem item;

	ControlItemView(ControlItem holder, int id) {
		super(id);
		item = holder;
	}
}
