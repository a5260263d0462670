/*
 * Control item that ControlActivity builds for zone 4. It counts as available only while the
 * receiver info reports power on and volume enabled.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;

final class VolumeControlItem extends ControlItem {
    final ControlActivity activity;
    VolumeControlItem(ControlActivity activity, ControlActivity group, SourceState zone) {
	super(activity, zone);
	this.activity = group;
    }
    @Override
    public boolean isEnabled() {
	CommandManager.getInstance().isCurrentCommand(Fy13Avr.class);
	return false;
    }
    @Override
    public boolean isAvailable() {
	return CommandManager.getInstance().getAvrState().info.powerOn
		&& CommandManager.getInstance().getAvrState().info.isVolumeEnabled();
    }
    @Override
    public void addActions(ArrayList list) {
	// When available, it queues the eq and stop actions once each; updateZoneMute and
	// updateZoneVolume remove them as their replies arrive.
	if (isAvailable()) {
	    ControlActivity.addAction(list, getEqAction());
	    ControlActivity.addAction(list, getStopAction());
	}
    }
}
