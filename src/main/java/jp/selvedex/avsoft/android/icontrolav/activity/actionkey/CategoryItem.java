/*
 * A ClickButton for the category layout that reports stateE() of the checker activity's selected
 * face.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * カテゴリの設定。
 */
final class CategoryItem extends ClickButton {
	CategoryItem(ActionKeyActivity activity, ActionKeyActivity checker) {
		super(activity, R.id.LayoutCategory);
		this.activity = checker;
	}

	final ActionKeyActivity activity;

	@Override
	public final ActionKeyState getState() {
		// The face is fetched each time, so the result tracks the current selection.
		return activity.getSelectedFace().stateE();
	}
}
