/*
 * IndexedSliderModel that supplies a fixed SliderPath as its scale and a fixed TickSource as its
 * index model, both set at construction.
 */
package org.calmelin.android.widget;

public final class PathTicks extends IndexedSliderModel {
	private final SliderPath path;
	private final TickSource tickSource;
	public PathTicks(SliderPath path, TickSource source) {
		this.path = path;
		this.tickSource = source;
	}	

	@Override
	protected final SliderPath getScale() {
		return path;
	}

	@Override
	protected final TickSource getIndexModel() {
		return tickSource;
	}
}
