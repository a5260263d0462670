/*
 * Mirrors a ValueMapper. toValue returns 1 minus the base value, and toPosition applies the base
 * to 1 minus y. If the base maps 0.2 to 0.2, toValue(0.2) gives 0.8.
 */
package org.calmelin.android.widget;

public final class ReversedInterpolator implements ValueMapper {
	private final ValueMapper base;

	public ReversedInterpolator() {
		this(AbsSliderView.LINEAR_MAPPING);
	}

	public ReversedInterpolator(ValueMapper base) {
		this.base = base;
	}

	@Override
	public final float toValue(float x) {
		return (1.0f - base.toValue(x));
	}

	@Override
	public final float toPosition(float y) {
		return (base.toPosition(1.0f - y));
	}

}
