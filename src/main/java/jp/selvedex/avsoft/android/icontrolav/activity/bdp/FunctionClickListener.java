/*
 * Asks the activity to run updateControls on any click; the clicked view is not read, so every
 * attached view has the same effect.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.view.View;

final class FunctionClickListener implements View.OnClickListener {

    final BdpPlayKeyActivity activity;

    FunctionClickListener(final BdpPlayKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.updateControls();
    }
}
