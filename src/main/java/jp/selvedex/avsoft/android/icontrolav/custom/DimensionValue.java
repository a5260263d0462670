package jp.selvedex.avsoft.android.icontrolav.custom;

/**
 * One axis of a ScalableLayoutEx child: the ScalableLayoutParams its expressions resolve to, and
 * a place in pixels that code may set instead, position for the start edge or value for the
 * centre. A place once set wins over the expressions.
 */
public final class DimensionValue {
	static final int UNSET = Integer.MIN_VALUE;

	public ScalableLayoutParams dimension;
	public int position = UNSET;
	public int value = UNSET;

	final int resolveStart(int scale, boolean reference, float size, int inset) {
		if (position != UNSET) {
			return position;
		} else if (value != UNSET) {
			// A centre of 300 with a child 100 wide gives 250.
			return value - inset / 2;
		}
		return dimension.resolveStart(scale, reference, size, inset);
	}

	final int resolveEnd(int scale, boolean reference, float size, int inset) {
		if (position != UNSET || value != UNSET) {
			return resolveStart(scale, reference, size, inset) + inset;
		}
		return dimension.resolveEnd(scale, reference, size, inset);
	}
}
