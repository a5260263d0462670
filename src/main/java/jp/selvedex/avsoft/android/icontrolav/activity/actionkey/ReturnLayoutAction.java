package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ReturnLayoutAction extends ClickButton {

	final ActionKeyActivity owner;

	ReturnLayoutAction(ActionKeyActivity owner, ActionKeyActivity activity) {
		super(owner, R.id.LayoutReturn);
		this.owner = activity;
	}

	@Override
	public final ActionKeyState getState() {
		// Return reads slotM of the set from getSelectedFace, fetched again on every call.
		return owner.getSelectedFace().slotM();
	}

}
