/*
 * Check group bound to a SoundExpActivity. View lookups go to the activity, and each checked-state
 * change is passed to the activity's listener for that button id.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.View;
import android.widget.CompoundButton;

import jp.selvedex.avsoft.android.icontrolav.common.CheckGroup;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class SoundExpListener extends CheckGroup {
    final SoundExpActivity activity;
    SoundExpListener(SoundExpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final View findViewById(int id) {
        return this.activity.findViewById(id);
    }

    @Override
    public final void onButtonChecked(CompoundButton buttonView, boolean isChecked) {
        // Only a check, not an uncheck, runs the activity's update, and it runs before the change
        // is forwarded.
        if (isChecked) {
            this.activity.updateRunnable.run();
        }
        // Unchecks are forwarded too; ids other than the three shown here are ignored.
        switch (buttonView.getId()) {
            case R.id.radio_item_lineup:
                this.activity.lineupCheckListener.onCheckedChanged(buttonView, isChecked);
                break;
            case R.id.radio_item_physics:
                this.activity.physicsCheckListener.onCheckedChanged(buttonView, isChecked);
                break;
            case R.id.listMode:
                this.activity.listModeCheckListener.onCheckedChanged(buttonView, isChecked);
                break;
            default:
                break;
        }
    }
}
