/*
 * Maps a destination code string to one of four constants by case-insensitive comparison; null or
 * any unmatched code yields UNKNOWN, whose toString returns an empty string.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

public enum Destination {

	/** 北米 */
	NORTH_AMERICA("DX"),
	/** ヨーロッパ, アジア */
	EU_or_ASIA("XX"),
	/** 日本 */
	JAPAN("JJ"),
	/** 不明 */
	UNKNOWN("");

	private final String _string;

	Destination(String string) {
		_string = string;
	}

	public static Destination parse(String code) {
		if (code != null) {
			String s = code.toUpperCase();
			if (s.compareToIgnoreCase("DX") == 0) {
				return NORTH_AMERICA;
			} else if (s.compareToIgnoreCase("XX") == 0) {
				return EU_or_ASIA;
			} else if (s.compareToIgnoreCase("JJ") == 0) {
				return JAPAN;
			}
		}
		// Null input and unrecognised codes both end here, so parse never returns null.
		return UNKNOWN;
	}

	@Override
	public final String toString() {
		return _string;
	}

}
