/*
 * Forwards input page events to the activity's pop-over and does nothing for any event while no
 * pop-over is set. Position changes are shifted by the content block's top and the wrapper's left
 * so the pointer lines up with the activity layout; a missing block or wrapper counts as an offset
 * of 0.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class PopupEventHandler implements InputPageListener {
	PopupEventHandler(InputControlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositionChanged(int titleWidth, int top, int titleHeight) {
		if(activity.popOver != null) {
			int topOffset = (activity.contentBlock != null) ? activity.contentBlock.getTop() : 0;
			int leftOffset = (activity.wrapContent != null) ? activity.wrapContent.getLeft() : 0;
			// Example: a left offset of 16, titleWidth 100, a content top of 40, top 10 and
			// titleHeight 30 give the pointer values 116, 50 and 70.
			activity.popOver.setPointerPosition(leftOffset + titleWidth, topOffset + top, topOffset + titleHeight);
		}
	}

	@Override
	public void onDismiss() {
		if(activity.popOver != null) {
			activity.popOver.dismiss();
		}
	}

	@Override
	public void onViewClicked(View item) {
		if(activity.popOver != null) {
			activity.popOver.attachTo(item);
		}
	}

	@Override
	public void onQuerySubmitted(String query) {
		if(activity.popOver != null) {
			activity.popOver.setPopOverText(query);
		}
	}

	@Override
	public void onEnabledChanged(boolean enabled) {
		if(activity.popOver != null) {
			int visibility = enabled ? View.VISIBLE : View.INVISIBLE;
			// Visibility is written only when it actually changes.
			if(visibility != activity.popOver.getVisibility()) {
				activity.popOver.setVisibility(visibility);
			}
		}
	}

	private final InputControlActivity activity;
}
