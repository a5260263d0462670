/*
 * Click handler for the SHORT filter option, wired only in extended mode; it calls
 * selectAspectAuto on the activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.View;

final class ShortClickListener implements android.view.View.OnClickListener {

    /** popup */
    final AVscalePopup popup;

    ShortClickListener(AVscalePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
    	popup.activity.selectAspectAuto();
    }

}
