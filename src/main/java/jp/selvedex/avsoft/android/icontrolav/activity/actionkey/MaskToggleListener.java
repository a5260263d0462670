/*
 * Hold button on the preset-minus key. It reads stateA of the selected face, which
 * DefaultModeProvider forwards to handler slotX, giving disabledState under BaseModeFactory.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class MaskToggleListener extends HoldButton {

	final ActionKeyActivity owner;

	MaskToggleListener(ActionKeyActivity owner, ActionKeyActivity activity) {
		super(owner, R.id.ButtonPresetMinus, R.id.ButtonLeftAndPresetMinusAnimation);
		this.owner = activity;
	}

	@Override
	public final ActionKeyState getState() {
		return owner.getSelectedFace().stateA();
	}

}
