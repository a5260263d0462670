/*
 * Sends checkBdpStatusAFEA(false) on a short click, which is the counterpart of the long-press
 * handler's true. It does nothing while the activity's cycling flag is set.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.view.View;

final class PlayClickListener implements View.OnClickListener {

    final BdpPlayKeyActivity activity;

    /**
     * Constructor.
     *
     * @param activity - parent activity
     *
     */
    PlayClickListener(final BdpPlayKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (!activity.cycling) {
            BdpPlayKeyActivity.getController().checkBdpStatusAFEA(false);
        }
    }
}
