package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class StatusLayoutAction extends ClickButton {

	final ActionKeyActivity owner;

	StatusLayoutAction(ActionKeyActivity owner, ActionKeyActivity activity) {
		super(owner, R.id.LayoutStatus);
		this.owner = activity;
	}

	@Override
	public final ActionKeyState getState() {
		// Status reads slotS of the set from getSelectedFace, fetched again on every call.
		return owner.getSelectedFace().slotS();
	}

}
