/*
 * Click button on the iPod control layout; its state is the selected face's slotK, which on the
 * receiver face is the shared disabledState.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class IPodControlButton extends ClickButton {
    final ActionKeyActivity host;

    IPodControlButton(ActionKeyActivity outer, final ActionKeyActivity host) {
        super(outer, R.id.LayoutiPodControl);
        this.host = host;
    }


    @Override
    public final ActionKeyState getState() {
        return host.getSelectedFace().slotK();
    }
}
