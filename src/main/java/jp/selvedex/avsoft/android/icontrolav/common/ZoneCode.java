/*
 * Three fixed zone code constants, 0, 8 and 9; the private constructor allows no others.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class ZoneCode {
	public static final ZoneCode ZERO = new ZoneCode(0);
	public static final ZoneCode EIGHT = new ZoneCode(8);
	public static final ZoneCode NINE = new ZoneCode(9);
	public final int code;
	
	private ZoneCode(int code) {
		this.code = code;
	}
}
