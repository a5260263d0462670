/*
 * Draws labelPainter at each position from SliderLayout.tickPositions, which gives one per thumb.
 */
package org.calmelin.android.widget;

final class TickLayer extends SliderRenderer3 {

	final SliderLayout owner;
	/**
	 * Field initializers run before the constructor sets owner, which works because these painters
	 * only store this and read owner later.
	 */
	final Painter valuePainter = new TickValuePainter(this);
	final Painter labelPainter = new TickLabelDrawable(this) ;
	TickLayer(SliderLayout owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected final TickPositions getModel() {
		return owner.tickPositions;
	}
	@Override
	protected final Painter getPart(int position) {
		return labelPainter;
	}
}
