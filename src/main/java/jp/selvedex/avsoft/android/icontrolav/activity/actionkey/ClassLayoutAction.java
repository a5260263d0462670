package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ClassLayoutAction extends ClickButton {

	final ActionKeyActivity owner;

	ClassLayoutAction(ActionKeyActivity owner, ActionKeyActivity activity) {
		super(owner, R.id.LayoutClass);
		this.owner = activity;
	}

	@Override
	public final ActionKeyState getState() {
		// Class reads slotH of the set from getSelectedFace, fetched again on every call.
		return owner.getSelectedFace().slotH();
	}

}
