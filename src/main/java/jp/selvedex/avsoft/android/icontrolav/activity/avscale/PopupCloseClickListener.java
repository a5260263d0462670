/*
 * Click handler for the popup's close button; it calls dismiss on the popup.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.View;

final class PopupCloseClickListener implements android.view.View.OnClickListener {
    
    /** popup */
    final AVscalePopup popup;
    
    PopupCloseClickListener(AVscalePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
    
}
