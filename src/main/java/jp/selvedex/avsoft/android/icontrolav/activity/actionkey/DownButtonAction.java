/*
 * Hold button for the down key, sharing its animation view with TuneMinusButtonAction. It reads
 * slotO of the selected face, which DefaultModeProvider maps to handler slotM.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class DownButtonAction extends HoldButton {

	final ActionKeyActivity owner;

	DownButtonAction(ActionKeyActivity owner, ActionKeyActivity activity) {
		super(owner, R.id.ButtonDown, R.id.ButtonDownAndTuneMinusAnimation);
		this.owner = activity;
	}

	@Override
	public final ActionKeyState getState() {
		return owner.getSelectedFace().slotO();
	}

}
