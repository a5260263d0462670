/*
 * Hold button on the right key, sharing its animation view with PresetPlusButtonAction. It reads
 * slotQ, which DefaultModeProvider forwards to handler slotO, giving ModeTState.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RightButtonAction extends HoldButton {

	final ActionKeyActivity owner;

	RightButtonAction(ActionKeyActivity owner, ActionKeyActivity activity) {
		super(owner, R.id.ButtonRight, R.id.ButtonRightAndPresetPlusAnimation);
		this.owner = activity;
	}

	@Override
	public final ActionKeyState getState() {
		return owner.getSelectedFace().slotQ();
	}

}
