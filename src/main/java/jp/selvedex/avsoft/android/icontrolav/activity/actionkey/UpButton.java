/*
 * Hold button for cursor up that shares its animation view with TunePlusButton; its state is the
 * selected face's slotN, which is CursorUpState on the receiver face.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class UpButton extends HoldButton {
    final ActionKeyActivity host;

    UpButton(ActionKeyActivity outer, final ActionKeyActivity host) {
        super(outer, R.id.ButtonUp, R.id.ButtonUpAndTunePlusAnimation);
        this.host = host;
    }

    @Override
    public final ActionKeyState getState() {
        return host.getSelectedFace().slotN();
    }
}
