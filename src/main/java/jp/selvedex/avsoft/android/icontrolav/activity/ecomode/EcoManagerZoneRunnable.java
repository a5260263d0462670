package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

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
		// Queries the zone's mode when run; the boolean result is discarded.
		zone.mode.isAvailable();
	}
}
