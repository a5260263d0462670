package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

/**
 * The receiver's zones. index counts from 0 for the main zone; bit is the zone's flag in a
 * selector's zone mask (main 1, zone 2 2, zone 3 4, zone 4 8).
 */
public enum ZoneId {
	MAIN,
	ZONE2,
	ZONE3,
	ZONE4;

	/**
	 * The zone with the given index, or null when there is none.
	 */
	public static ZoneId toEnum(int index) {
		ZoneId[] zones = values();
		return (index >= 0 && index < zones.length) ? zones[index] : null;
	}

	public final int index() {
		return ordinal();
	}

	public final int bit() {
		return 1 << ordinal();
	}
}
