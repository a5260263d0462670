/*
 * Conditional toolbar button: matchesSearchState returns true only while search mode is on, and a
 * click asks the progress helper to show its confirmation dialog.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class AllDeleteButton extends InputControlConditionalButton {
	AllDeleteButton(InputControlActivity activity, InputControlActivity parentActivity) {
		// The first activity goes to the base class with the layout, button and image ids, while
		// clicks use the second.
		super(activity, R.id.LayoutButtonAllDelete, R.id.ButtonAllDelete, R.id.ImageViewAllDelete);
		this.activity = parentActivity;
	}

	@Override
	boolean matchesSearchState(boolean searchMode) {
		return searchMode;
	}

	@Override
	void onButtonClicked() {
		activity.progressHelper.showConfirmDialog();
	}

	private final InputControlActivity activity;
}
