/*
 * A ScaledRectShape whose parameters are fixed when it is built. It wraps the given RectMapper,
 * uses ratio as the x scale and 2 as the y scale, and puts both pivots at the same value. Despite
 * their names, origin holds the x scale, extent holds the y scale, and startFactor and endFactor
 * hold the pivots.
 */
package org.calmelin.android.widget;

public final class EdgeMapper extends ScaledRectShape {
	private final float startFactor;
	private final float endFactor;
	private final float origin;
	private final float extent;
	private final RectMapper mapper;
	/**
	 * Public entry point that centres the pivot at 0.5. SliderLayout passes 2, so both scales are
	 * 2.
	 */
	public EdgeMapper(RectMapper base, float ratio) {
		this(base, ratio, 0.5f);
	}

	private EdgeMapper(RectMapper base, float ratio, float pivot){
		this.mapper = base;
		this.origin = ratio;
		this.extent = 2f;
		this.startFactor = pivot;
		this.endFactor = pivot;
	}
	@Override
	protected final float scaleX() {
		return origin;
	}
	@Override
	protected final float scaleY() {
		return extent;
	}
	@Override
	protected final float pivotX() {
		return startFactor;
	}
	@Override
	protected final float pivotY() {
		return endFactor;
	}
	@Override
	protected final RectMapper getInnerShape() {
		return mapper;
	}
}
