/*
 * Draws SliderLayout's thumbPainter at rail positions from PathTicks, which combines the track
 * path with RailTickSource. When style.markVisible is off it uses ANCHOR_ZERO instead.
 */
package org.calmelin.android.widget;

final class RailLayer extends SliderRenderer3 {
	final SliderLayout owner;
	final TickSource tickSource;
	final TickPositions railLayout;
	RailLayer(SliderLayout owner) {
		super();
		this.owner = owner; 
		tickSource = new RailTickSource(this);
		// Reads owner.angularPath at construction, so SliderLayout must assign angularPath before
		// it creates this layer.
		railLayout = new PathTicks(owner.angularPath, tickSource);
	}

	@Override
	protected final TickPositions getModel() {
		return owner.tickEnabled ? railLayout
				: AbsSliderView.ANCHOR_ZERO;
	}
	@Override
	protected final Painter getPart(int position) {
		// thumbPainter is read at draw time, so it may be assigned after this layer is built.
		return owner.thumbPainter;
	}
}
