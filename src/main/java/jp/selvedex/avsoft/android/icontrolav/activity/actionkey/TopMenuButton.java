/*
 * Click button on the top-menu layout; its state is the selected face's slotI, which is a disabled
 * slot on the receiver face.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class TopMenuButton extends ClickButton {
    final ActionKeyActivity host;

    TopMenuButton(ActionKeyActivity outer, final ActionKeyActivity host) {
        super(outer, R.id.LayoutTopMenu);
        this.host = host;
    }

    @Override
    public final ActionKeyState getState() {
        return host.getSelectedFace().slotI();
    }
}
