package org.calmelin.android.widget;

/**
 * Places the source's ticks along the given path. Both are fixed at construction.
 */
public final class PathTicks extends IndexedSliderModel {
	private final Path2 path;
	private final TickSource tickSource;
	public PathTicks(Path2 path, TickSource source) {
		this.path = path;
		this.tickSource = source;
	}	

	@Override
	protected final Path2 getScale() {
		return path;
	}

	@Override
	protected final TickSource getIndexModel() {
		return tickSource;
	}
}
