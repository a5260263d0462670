/*
 * Click handler for the Hi-Bit ON option; each click calls setButtonTouch(true) on the popup's
 * activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.View;

final class OnClickListener implements android.view.View.OnClickListener {
    
    /** popup */
    final AVscalePopup popup;
    
    OnClickListener(AVscalePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.activity.setButtonTouch(true);
    }
    
}
