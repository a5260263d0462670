/*
 * Conditional button that matches only when search mode is false and, when clicked, turns edit
 * mode on through the progress helper, the inverse of the done button's state and action.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class EditButton extends InputControlConditionalButton {
	EditButton(InputControlActivity activity, InputControlActivity parentActivity) {
		super(activity, R.id.LayoutButtonEdit, R.id.ButtonEdit, R.id.ImageViewEdit);
		this.activity = parentActivity;
	}

	@Override
	boolean matchesSearchState(boolean searchMode) {
		return !(searchMode);
	}

	@Override
	void onButtonClicked() {
		activity.progressHelper.setEditMode(true);
	}

	private final InputControlActivity activity;
}
