/*
 * Hold button for tune plus that shares its animation view with UpButton; its state is the
 * selected face's slotX, which the receiver face disables.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class TunePlusButton extends HoldButton {
    final ActionKeyActivity host;

    TunePlusButton(ActionKeyActivity outer, final ActionKeyActivity host) {
        super(outer, R.id.ButtonTunePlus, R.id.ButtonUpAndTunePlusAnimation);
        this.host = host;
    }


    @Override
	public final ActionKeyState getState() {
		return host.getSelectedFace().slotX();
	}
}
