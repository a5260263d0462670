/*
 * Touch handler that opens the popup whose target matches the clicked view, unless some popup is
 * already open.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class SelectItemHandler extends PressableTouchListener {
	
	final Fy14StatusActivity activity;
	
	SelectItemHandler(final Fy14StatusActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onItemClicked(final View view) {
		// Ignore the click while any popup is still showing.
		for(final PopupSlot slot : (Iterable<PopupSlot>) activity.maskWindows) {
			if(slot.callback.isShowing()) {
				return;
			}
		}
		for(final PopupSlot slot : (Iterable<PopupSlot>) activity.maskWindows) {
			// The first slot whose target id equals the clicked view's id wins and the loop stops;
			// a null view or an unmatched id opens nothing.
			if(view != null && view.getId() == slot.target.viewId) {
				view.setSelected(true);
				final View idView = slot.activity.findViewById(slot.viewId);
				// Masks show only if the slot's view exists; the lower half is raised before the
				// clicked view, so the view ends up above it.
				if(idView != null) {
					final View c = idView.findViewById(R.id.mask_window_upper);
					c.setVisibility(View.VISIBLE);
					final View c2 = idView.findViewById(R.id.mask_window_lower);
					c2.bringToFront();
					c2.setVisibility(View.VISIBLE);
				}
				view.bringToFront();
				slot.callback.showPopup(view);
				slot.callback.setListener(new PopupHideCallback(slot, view));
				break;
			}
		}
	}

}
