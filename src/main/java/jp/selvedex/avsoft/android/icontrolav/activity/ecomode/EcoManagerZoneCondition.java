package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

/**
 * Eco Managerの条件
 */
final class EcoManagerZoneCondition extends EcoManagerCondition {
	
	final EcoManagerZone zone;
	
	EcoManagerZoneCondition(EcoManagerZone zone) {
		this.zone = zone;
	}
	
	@Override
	final boolean check() {
		// Asks for the zone's auto power down; its reply (onAutoPowerDownReceived) removes this
		// condition.
		return CommandManager.getInstance().requestAutoPowerDown(zone.mode.code);
	}
}
