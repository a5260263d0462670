/*
 * A ClickButton for the band layout whose getState returns slotW() of the checker activity's
 * selected face.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * バンド切替の設定。
 */
final class BandItem extends ClickButton {
	BandItem(ActionKeyActivity activity, ActionKeyActivity checker) {
		super(activity, R.id.LayoutBand);
		// The layout id reaches the base through activity, while state lookups go through checker.
		this.activity = checker;
	}

	final ActionKeyActivity activity;

	@Override
	public final ActionKeyState getState() {
		return activity.getSelectedFace().slotW();
	}
}
