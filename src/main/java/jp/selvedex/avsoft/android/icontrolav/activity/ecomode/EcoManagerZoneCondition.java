package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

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
		// Asks the zone's mode on every check; nothing is cached.
		return zone.mode.isAvailable();
	}
}
