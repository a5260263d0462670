package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class EnterLayoutAction extends ClickButton {

	final ActionKeyActivity owner;

	EnterLayoutAction(ActionKeyActivity owner, ActionKeyActivity activity) {
		super(owner, R.id.LayoutEnter);
		this.owner = activity;
	}

	@Override
	public final ActionKeyState getState() {
		// Enter reads slotR of the set from getSelectedFace, which is fetched again on every call.
		return owner.getSelectedFace().slotR();
	}

}
