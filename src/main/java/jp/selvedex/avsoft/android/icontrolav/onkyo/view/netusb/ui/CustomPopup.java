/*
 * Shows a popup built by NcpPopupBuilder inside a frame view and rebuilds it each time the
 * NetUsbController reports an update. It listens for updates only while attached. On each update
 * the current popup fades out and RemoveViewCallback removes it when the fade ends, while a new
 * one is added and faded in. The view returned by buildContent gets focus once. An action in the
 * popup goes through PopupCloseListener to the controller's update method.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbController;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.UpdateListener;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.ViewAnimations;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.NcpPopupBuilder;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public final class CustomPopup extends BasePage
    implements UpdateListener
{

    public CustomPopup(Context context1, NetUsbController netusbcontroller)
    {
        super(context1);
        owner = netusbcontroller;
    }

    private void addPopupView(FrameLayout framelayout)
    {
        // Inflating with attachToRoot false returns the popup's own root, which is kept in
        // popupRoot and then added to the frame by hand.
        LayoutInflater layoutinflater = (LayoutInflater)getContext().getSystemService("layout_inflater");
        popupRoot = layoutinflater.inflate(jp.selvedex.avsoft.android.icontrolav2014.R.layout.layout_onk_ncp_popup, framelayout, false);
        TextView titleLabel = (TextView)popupRoot.findViewById(R.id.title_label);
        LinearLayout linearlayout = (LinearLayout)popupRoot.findViewById(R.id.content_frame);
        // A new builder is made for each popup, so the old builder stays with its fading view
        // until RemoveViewCallback clears it.
        popup = new NcpPopupBuilder(getContext(), owner.getController());
        popup.bindDescription(titleLabel);
        focusView = popup.buildContent(linearlayout);
        popup.setListener(new PopupCloseListener(this));
        framelayout.addView(popupRoot);
    }

    public final View createView()
    {
        View view = inflate(jp.selvedex.avsoft.android.icontrolav2014.R.layout.layout_onk_netusb_custom_popup);
        addPopupView((FrameLayout)view);
        return setView(view);
    }

    protected final void onAttached(View view)
    {
        owner.addUpdateListener(this);
        if(focusView != null)
        {
            focusView.requestFocus();
            // Focus is requested once; clearing the field stops a later attach from taking focus
            // again.
            focusView = null;
        }
    }

    protected final void onDetached(View view)
    {
        owner.removeUpdateListener(this);
    }

    public final void onUpdate()
    {
        // fade out the old popup and fade in a freshly built one
        if(popupRoot != null)
        {
            ViewAnimations.animateAlpha(popupRoot, 0.0F, new RemoveViewCallback(this, popupRoot, popup));
        }
        addPopupView((FrameLayout)getView());
        popupRoot.setAlpha(0.0F);
        ViewAnimations.animateAlpha(popupRoot, 1.0F, null);
        if(focusView != null)
        {
            focusView.requestFocus();
            focusView = null;
        }
    }

    NcpPopupBuilder popup;
    NetUsbController owner;
    private TextView focusView;
    View popupRoot;
}
