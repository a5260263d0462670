/*
 * Toggle that switches to the receiver face: a click runs trigger, then selectReceiverFace selects
 * this toggle, clears the other and redraws. Its state is slotC, which the receiver face always
 * reports as enabled.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ReceiverFaceButton extends ToggleButton {
    final ActionKeyActivity host;

    ReceiverFaceButton(ActionKeyActivity outer, final ActionKeyActivity host) {
        super(outer, R.id.LayoutReceiver);
        this.host = host;
    }

    @Override
	public final void onClick(View v) {
        trigger();

        host.selectReceiverFace();
    }

    @Override
    public final ActionKeyState getState() {
        return host.getSelectedFace().slotC();
    }
}
