/*
 * Three fixed toggle states, UNSET (-1), OFF (0) and ON (1); the private constructor keeps these
 * the only instances.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class Toggle {
	public static final Toggle UNSET = new Toggle(-1);
	public static final Toggle OFF = new Toggle(0);
	public static final Toggle ON = new Toggle(1);
	private final static Toggle[] VALUES = { OFF, ON };
	public final int code;

	private Toggle(int value) {
		this.code = value;
	}

	public final static Toggle fromValue(int value) {
		Toggle r = UNSET;
		for (Toggle p : VALUES) {
			if (p.code == value) {
				r = p;
				break;
			}
		}
		return r;
	}

	public final boolean isOff() {
		return this.equals(OFF);
	}

	public final boolean isOn() {
		return this.equals(ON);
	}

	/**
	 * fromValue returns OFF and ON as themselves and anything else as UNSET, so this is true only
	 * for UNSET.
	 */
	public final boolean isUnset() {
		final Toggle r = fromValue(this.code);
		return r.code == -1;
	}
}
