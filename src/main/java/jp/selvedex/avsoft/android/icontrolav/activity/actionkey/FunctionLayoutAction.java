/*
 * Toggle for the function layout whose state is slotD of the selected face. A click fires trigger
 * first and then switches the owner to its source face.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class FunctionLayoutAction extends ToggleButton {

	final ActionKeyActivity owner;

	FunctionLayoutAction(ActionKeyActivity owner, ActionKeyActivity activity) {
		super(owner, R.id.LayoutFunction);
		this.owner = activity;
	}

	@Override
	public final ActionKeyState getState() {
		return owner.getSelectedFace().slotD();
	}

	@Override
	public final void onClick(View v) {
		trigger();
		owner.selectSourceFace();
	}

}
