package jp.selvedex.avsoft.android.icontrolav.activity.control;

import android.view.View;

final class MuteClickListener implements View.OnClickListener {
    final ControlActivity activity;
    MuteClickListener(ControlActivity activity2) {
	this.activity = activity2;
    }
    @Override
    public final void onClick(View view) {
	final ControlItem item = activity.getCurrentItem();
	// Sends 1 when the box is not selected and 0 when it is. The box itself changes only when
	// updateZoneMute reports back.
	final int val = activity.muteCheckBox.isSelected() ? 0 : 1;
	item.mode.setValue((val == 0) ? 0 : 1);
    }
}
