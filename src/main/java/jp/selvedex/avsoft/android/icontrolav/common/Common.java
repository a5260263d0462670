package jp.selvedex.avsoft.android.icontrolav.common;

/**
 * App-wide state tags and number parsing shared by the screens, the connection and the downloads.
 */
public final class Common {

	/**
	 * Where the app stands in its life cycle: in front, in the background, or with the screen off.
	 */
	public enum eAppStatus {
		APL_STATUS_ACTIVE,
		APL_STATUS_BACKGROUND,
		APL_STATUS_SLEEP
	}

	/**
	 * A yes/no flag that may not be known yet.
	 */
	public enum eFlgStatus {
		UNKNOWN,
		YES,
		NO
	}

	/**
	 * How a device's IP address is set: found on the network, or typed in by the user.
	 */
	public enum eSettingIpAddress {
		IP_ADDRESS_AUTO,
		IP_ADDRESS_MANUAL
	}

	private Common() {
	}

	/**
	 * Decimal value of text, or defaultValue when the text is null or no decimal number.
	 */
	public static int parseInt(String text, int defaultValue) {
		if (text == null) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static int toInt(String text, int defaultValue) {
		return parseInt(text, defaultValue);
	}
}
