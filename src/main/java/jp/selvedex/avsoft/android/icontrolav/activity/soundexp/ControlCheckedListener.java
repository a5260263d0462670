/*
 * Passes one control's button check state to the activity: checking focuses that control through
 * the static focusItem, and unchecking calls clearAndReset.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.widget.CompoundButton;

final class ControlCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SoundExpActivity activity;
    private final ControlBase control;
    
    ControlCheckedListener(SoundExpActivity owner, ControlBase control) {
        activity = owner;
        this.control = control;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) SoundExpActivity.focusItem(activity, control);
        else activity.clearAndReset();
    }
}
