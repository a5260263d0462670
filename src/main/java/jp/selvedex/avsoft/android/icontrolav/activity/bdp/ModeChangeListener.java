/*
 * Handles any change of the checked radio button by setting mode control 5 and then disabling
 * controlGroup; checkedId is not read, so every choice takes the same path.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.widget.RadioGroup;

final class ModeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final BdpPlayKeyActivity activity;

    ModeChangeListener(final BdpPlayKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        activity.setModeControl(5);
        activity.controlGroup.setEnabled(false);
    }
}
