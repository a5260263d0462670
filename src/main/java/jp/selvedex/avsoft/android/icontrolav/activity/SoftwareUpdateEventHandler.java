/*
 * Reacts to software update state reports from the receiver. Levels ONE and TWO each send
 * ZoneCode.EIGHT through the command manager. THREE dismisses the progress and shows the portal
 * callback, FOUR closes the update, and FIVE shows the connect callback; each of these three then
 * detaches the activity's AVR listener and reloads status.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav.common.Level;
import jp.selvedex.avsoft.android.icontrolav.common.ZoneCode;

final class SoftwareUpdateEventHandler extends AvrListener {
	final BaseActivity activity;

	SoftwareUpdateEventHandler(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public final void onSoftwareUpdateStateChanged(final Level level) {
		if(Level.ONE.equals(level)) {
			BaseActivity.getCommandManager().sendZoneCode(ZoneCode.EIGHT);
		} else if(Level.TWO.equals(level)) {
			BaseActivity.getCommandManager().sendZoneCode(ZoneCode.EIGHT);
		} else if(Level.THREE.equals(level)) {
			activity.dismissUpdateProgress();
			activity.portalCallback.show(activity);
			BaseActivity.getCommandManager().removeListener(activity.avrListener);
			activity.reloadStatus();
		} else {
			// FOUR and FIVE are tested as separate ifs rather than a chain, and a level matching
			// none of the five does nothing.
			if(Level.FOUR.equals(level)) {
				activity.closeSoftwareUpdate();
				BaseActivity.getCommandManager().removeListener(activity.avrListener);
				activity.reloadStatus();
			}
			if(Level.FIVE.equals(level)) {
				activity.connectCallback.show(activity);
				BaseActivity.getCommandManager().removeListener(activity.avrListener);
				activity.reloadStatus();
			}
		}
	}
}
