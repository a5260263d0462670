/*
 * Supplies uniform rail ticks whose count and value mapping are read from SliderLayout on each
 * call.
 */
package org.calmelin.android.widget;

final class RailTickSource extends UniformTicks {
	final RailLayer owner;

	RailTickSource(RailLayer owner) {
		super();
		this.owner = owner;
	}
	@Override
	public final int getCount() {
		// SliderLayout.getRailCount returns 0 unless overridden, and UniformTicks then yields 0
		// for every position.
		return owner.owner.getRailCount();
	}
	@Override
	protected final ValueMapper getMapping() {
		return owner.owner.interpolator;
	}
}
