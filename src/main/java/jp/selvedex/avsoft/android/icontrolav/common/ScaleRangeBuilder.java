/*
 * Fluent builder for ScaleRange; each setter returns the builder, and any bound left unset stays
 * zero in the built range. build copies the current fields, so later setter calls do not change a
 * range already built.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class ScaleRangeBuilder {
	int min;
	int max;
	float floatMin;
	float floatMax;

	public final ScaleRange build() {
		return new ScaleRange(this);
	}

	public final ScaleRangeBuilder setFloatMin(float floatMin) {
		this.floatMin = floatMin;
		return this;
	}

	public final ScaleRangeBuilder setMin(int min) {
		this.min = min;
		return this;
	}

	public final ScaleRangeBuilder setFloatMax(float floatMax) {
		this.floatMax = floatMax;
		return this;
	}

	public final ScaleRangeBuilder setMax(int max) {
		this.max = max;
		return this;
	}
}
