/*
 * Conditional button that matches only while search mode is true and, when clicked, turns edit
 * mode off through the progress helper; the edit button matches the opposite state.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class DoneButton extends InputControlConditionalButton {
	DoneButton(InputControlActivity activity, InputControlActivity parentActivity) {
		super(activity, R.id.LayoutButtonDone, R.id.ButtonDone, R.id.ImageViewDone);
		this.activity = parentActivity;
	}

	@Override
	boolean matchesSearchState(boolean searchMode) {
		return searchMode;
	}

	@Override
	void onButtonClicked() {
		activity.progressHelper.setEditMode(false);
	}

	private final InputControlActivity activity;
}
