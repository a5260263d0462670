/*
 * Click handler for the SHARP filter option; each click calls selectAspectOn on the popup's
 * activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.View;

final class SharpClickListener implements android.view.View.OnClickListener {
    
    /** popup */
    final AVscalePopup popup;
    
    SharpClickListener(AVscalePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v){
        popup.activity.selectAspectOn();
    }

}
