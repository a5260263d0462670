/*
 * Passes an action reported by the popup on to the NetUsbController behind CustomPopup by calling
 * its update method.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.PopupCallback;

final class PopupCloseListener
    implements PopupCallback
{

    final CustomPopup owner;

    PopupCloseListener(CustomPopup custompopup)
    {
        super();
        owner = custompopup;
    }

    public final void onAction()
    {
        owner.owner.update();
    }
}
