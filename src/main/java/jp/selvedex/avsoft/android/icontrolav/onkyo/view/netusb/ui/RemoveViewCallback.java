/*
 * Removes a faded-out popup root from the CustomPopup frame once its fade ends. It holds the root
 * and builder that were current when the fade began, and clears the owner's fields only if they
 * still refer to them, so a popup added meanwhile stays.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.view.View;
import android.widget.FrameLayout;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.AnimationEndCallback;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.NcpPopupBuilder;

final class RemoveViewCallback
    implements AnimationEndCallback
{

    RemoveViewCallback(CustomPopup custompopup, View view, NcpPopupBuilder ncppopupbuilder)
    {
        super();
        owner = custompopup;
        popupRoot = view;
        popup = ncppopupbuilder;
    }

    public final void onEnd(boolean flag)
    {
        ((FrameLayout)owner.getView()).removeView(popupRoot);
        if(owner.popupRoot == popupRoot)
            owner.popupRoot = null;
        if(owner.popup == popup)
            owner.popup = null;
    }

    final CustomPopup owner;
    private final View popupRoot;
    private final NcpPopupBuilder popup;
}
