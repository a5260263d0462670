/*
 * Click button whose state is stateG of the selected face. Under DefaultModeProvider, that is
 * always the shared disabledState.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class StatusFy17LayoutAction extends ClickButton {

	final ActionKeyActivity owner;

	StatusFy17LayoutAction(ActionKeyActivity owner, ActionKeyActivity activity) {
		super(owner, R.id.LayoutStatusFy17);
		this.owner = activity;
	}

	@Override
	public final ActionKeyState getState() {
		return owner.getSelectedFace().stateG();
	}

}
