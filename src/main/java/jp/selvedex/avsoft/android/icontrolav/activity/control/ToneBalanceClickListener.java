/*
 * Opens ToneBalanceActivity above the control screen through findItemFor. ControlActivity attaches
 * it in onBarResumed and enables the button only while the item has an active output.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.activity.tone.ToneBalanceActivity;

final class ToneBalanceClickListener implements View.OnClickListener {
    final ControlActivity activity;
    ToneBalanceClickListener(ControlActivity activity) {
	this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
	activity.findItemFor(ToneBalanceActivity.class);
    }
}
