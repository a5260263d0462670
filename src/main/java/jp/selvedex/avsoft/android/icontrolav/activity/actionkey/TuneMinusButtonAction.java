/*
 * Hold button on the tune-minus key, sharing its animation view with DownButtonAction. It reads
 * slotY, which DefaultModeProvider forwards to handler slotV.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class TuneMinusButtonAction extends HoldButton {

	final ActionKeyActivity owner;

	TuneMinusButtonAction(ActionKeyActivity owner, ActionKeyActivity activity) {
		super(owner, R.id.ButtonTuneMinus, R.id.ButtonDownAndTuneMinusAnimation);
		this.owner = activity;
	}

	@Override
	public final ActionKeyState getState() {
		return owner.getSelectedFace().slotY();
	}

}
