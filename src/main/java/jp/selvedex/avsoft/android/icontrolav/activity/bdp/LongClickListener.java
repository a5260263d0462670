/*
 * Handles a long press by sending checkBdpStatusAFEA(true), but only while the activity's cycling
 * flag is clear. Its return value tells Android whether the long press was consumed.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.view.View;

final class LongClickListener implements View.OnLongClickListener {

    final BdpPlayKeyActivity activity;

    /**
     * Constructor.
     *
     * @param activity - parent activity
     *
     */
    LongClickListener(final BdpPlayKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(final View view) {
        boolean result = true;
        if (!activity.cycling) {
            BdpPlayKeyActivity.getController().checkBdpStatusAFEA(true);
        } else {
            // Returning false while cycling leaves the gesture unconsumed, so Android also
            // delivers the ordinary click to the view's click listener.
            result = false;
        }
        return result;
    }
}
