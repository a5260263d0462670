/*
 * Click button on the tools-menu layout; its state is the selected face's slotJ, which is a
 * disabled slot on the receiver face.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ToolsMenuButton extends ClickButton {
    final ActionKeyActivity host;

    ToolsMenuButton(ActionKeyActivity outer, final ActionKeyActivity host) {
        super(outer, R.id.LayoutToolsMenu);
        this.host = host;
    }

    @Override
    public final ActionKeyState getState() {
        return host.getSelectedFace().slotJ();
    }
}
