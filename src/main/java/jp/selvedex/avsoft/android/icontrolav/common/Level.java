/*
 * Fixed set of level constants from 0 to 5, plus UNKNOWN at -1. The private constructor keeps
 * these the only instances, so comparing by identity works.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class Level {
	public static final Level UNKNOWN = new Level(-1);
	public static final Level ZERO = new Level(0);
	public static final Level ONE = new Level(1);
	public static final Level TWO = new Level(2);
	public static final Level THREE = new Level(3);
	public static final Level FOUR = new Level(4);
	public static final Level FIVE = new Level(5);
	private final static Level[] LEVELS = { ZERO, ONE, TWO, THREE, FOUR, FIVE };
	public final int value;

	private Level(int value) {
		this.value = value;
	}

	/**
	 * Any value outside 0 to 5 maps to UNKNOWN; for example, 7 and -1 both give UNKNOWN.
	 */
	public final static Level fromValue(int value) {
		Level r = UNKNOWN;
		for (Level p : LEVELS) {
			if (value == p.value) {
				r = p;
				break;
			}
		}
		return r;
	}

	public final boolean isUnknown() {
		return this.equals(UNKNOWN);
	}
}
