package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

/**
 * エリアのモードの状態を確認する
 */
final class EcoManagerZoneRunnable implements Runnable {
	
	final EcoManagerZone zone;
	
	EcoManagerZoneRunnable(EcoManagerZone origin) {
		zone = origin;
	}
	
	@Override
	public final void run() {
		// Asks for the zone's auto power down again; the boolean result is discarded.
		CommandManager.getInstance().requestAutoPowerDown(zone.mode.code);
	}
}
