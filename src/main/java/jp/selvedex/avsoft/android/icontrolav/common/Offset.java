/*
 * Fixed offsets from 0 to +3, each paired with a display label.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class Offset {
	public final static Offset ZERO = new Offset(0, "0");
	private final static Offset PLUS_ONE = new Offset(1, "+1");
	private final static Offset PLUS_TWO = new Offset(2, "+2");
	private final static Offset PLUS_THREE = new Offset(3, "+3");
	private final static Offset[] VALUES = new Offset[] {
		ZERO,
		PLUS_ONE,
		PLUS_TWO,
		PLUS_THREE
	};
	public final int amount;
	public final String label;

	private Offset(int amount, String label) {
		this.amount = amount;
		this.label = label;
	}

	/**
	 * Returns the constant with a matching amount, else the fallback: fromAmount(2, ZERO) gives
	 * PLUS_TWO, and fromAmount(5, ZERO) gives ZERO.
	 */
	public final static Offset fromAmount(int amount, Offset fallback) {
		Offset x = fallback;
		for (Offset offset : VALUES) {
			if (amount == offset.amount) {
				x = offset;
				break;
			}
		}
		return x;
	}
}
