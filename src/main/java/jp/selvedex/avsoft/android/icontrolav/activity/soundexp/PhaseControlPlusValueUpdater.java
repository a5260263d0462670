/*
 * AvrListener that updates the working-value text on each working-value change and keeps the
 * activity's poll task scheduled.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class PhaseControlPlusValueUpdater
        extends AvrListener {
    final SoundSettingPhaseControlPlusActivity activity;

    PhaseControlPlusValueUpdater(SoundSettingPhaseControlPlusActivity activity) {
        this.activity = activity;
    }

    public final void onWorkingValueChanged() {
        TextView textView = (TextView)activity.findViewById(R.id.working_value);
        // While phase control is off the text keeps its old content, but the poll below is still
        // rescheduled.
        if(SoundSettingPhaseControlPlusActivity.isPhaseControlEnabled())
            textView.setText(SoundExpManager.getAvrState().status.delayTime + " ms");
        // poll the value again one second after each update
        activity.getHandler().removeCallbacks(activity.workingValuePoll);
        // Removing before posting means each update replaces the pending poll instead of queuing
        // one more.
        activity.getHandler().postDelayed(activity.workingValuePoll, 1000L);
    }
}
