/*
 * Linear map between an integer position range and a float value range, built through
 * ScaleRangeBuilder; DEFAULT leaves all four bounds at zero.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class ScaleRange {
	public static final ScaleRange DEFAULT = new ScaleRangeBuilder().build();
	private final int min;
	private final int max;
	private final float floatMin;
	private final float floatMax;

	ScaleRange(ScaleRangeBuilder builder) {
		this.min = builder.min;
		this.max = builder.max;
		this.floatMin = builder.floatMin;
		this.floatMax = builder.floatMax;
	}
	
	public final float normalize(float value) {
		// On the range with floatMin -80 and floatMax 20, normalize(-30) gives 50 / 100 = 0.5.
		return (value - this.floatMin) / (this.floatMax - this.floatMin);
	}

	public final int getMin() {
		return min;
	}

	public final boolean contains(int position) {
		return position >= this.min && position <= this.max;
	}

	public final int getMax() {
		return this.max;
	}

	public final boolean isAtOrBelowMin(int position) {
		return position <= this.min;
	}

	public final float getFloatMax() {
		return this.floatMax;
	}

	public final boolean isAtOrAboveMax(int position) {
		return position >= this.max;
	}

	public final float toValue(int position) {
		// With min 0, max 100, floatMin -80 and floatMax 20, position 50 gives -80 + 50 * 100 /
		// 100 = -30; max must differ from min.
		return this.floatMin + (float)(position - this.min) * (this.floatMax - this.floatMin) / (float)(this.max - this.min);
	}
}
