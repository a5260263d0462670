/*
 * Hold button on the preset-plus key, sharing its animation view with RightButtonAction. It reads
 * slotZ of the selected face, which DefaultModeProvider forwards to handler slotW.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class PresetPlusButtonAction extends HoldButton {

	final ActionKeyActivity owner;

	PresetPlusButtonAction(ActionKeyActivity owner, ActionKeyActivity activity) {
		super(owner, R.id.ButtonPresetPlus, R.id.ButtonRightAndPresetPlusAnimation);
		this.owner = activity;
	}

	@Override
	public final ActionKeyState getState() {
		return owner.getSelectedFace().slotZ();
	}

}
