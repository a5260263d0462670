/*
 * Click handler for the Hi-Bit OFF option; each click calls setButtonTouch(false) on the popup's
 * activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.View;

final class OffClickListener implements View.OnClickListener {

    /** popup */
    final AVscalePopup popup;

    OffClickListener(AVscalePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.activity.setButtonTouch(false);
    }

}
