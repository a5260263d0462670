/*
 * Forwards a click to the owning NetUsbMenuView by calling openPlayer on its menu; the clicked
 * view is not used.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.View;

final class OpenPlayerClickListener implements View.OnClickListener {
    final NetUsbMenuView owner;

    OpenPlayerClickListener(NetUsbMenuView owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(View v)
    {
        owner.menu.openPlayer();
    }
}
