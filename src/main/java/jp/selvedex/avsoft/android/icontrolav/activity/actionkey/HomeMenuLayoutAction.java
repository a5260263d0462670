package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class HomeMenuLayoutAction extends ClickButton {

	final ActionKeyActivity owner;

	HomeMenuLayoutAction(ActionKeyActivity owner, ActionKeyActivity activity) {
		super(owner, R.id.LayoutHomeMenu);
		this.owner = activity;
	}

	@Override
	public final ActionKeyState getState() {
		// Home menu reads slotL of the set from getSelectedFace, fetched again on every call.
		return owner.getSelectedFace().slotL();
	}

}
