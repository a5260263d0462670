/*
 * On a click, marks the clicked view selected and shows the activity's pop-up mask. It then brings
 * the paired item's output view to the front and calls the item's refresh, which output rows use
 * to open their pop-up.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	private final AVscaleActivity activity;
	private final PairedVisibilityItem item;

	ItemClickListener(final AVscaleActivity activity, final PairedVisibilityItem item) {
		this.activity = activity;
		this.item = item;
	}

    @Override
	public final void onClick(final View v) {
		v.setSelected(true);
		activity.showPopupMask();
		item.activity.findViewById(item.outputViewId).bringToFront();
		item.refresh();
	}
}
