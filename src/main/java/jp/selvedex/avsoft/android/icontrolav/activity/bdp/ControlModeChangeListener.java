package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

import android.widget.RadioGroup;

/**
 * Choosing the other control mode switches to the play-key screen (index 4); the group is disabled
 * so that the switch happens once.
 */
final class ControlModeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final BdpCursorKeyActivity activity;

    ControlModeChangeListener(final BdpCursorKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        activity.setModeControl(4);
        group.setEnabled(false);
    }
}
