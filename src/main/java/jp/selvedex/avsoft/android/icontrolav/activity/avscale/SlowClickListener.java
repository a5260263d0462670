/*
 * Click handler for the SLOW filter option; each click calls selectAspectOff on the popup's
 * activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.View;

final class SlowClickListener implements android.view.View.OnClickListener {

    /** popup */
    final AVscalePopup popup;

    SlowClickListener(AVscalePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.activity.selectAspectOff();
    }

}
