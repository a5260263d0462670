/*
 * Renderer that draws HighlightPainter at every position of its model. The model is ANCHOR_CENTER
 * when style.backgroundVisible is set and ANCHOR_ZERO otherwise, and the flag is read at draw
 * time.
 */
package org.calmelin.android.widget;

final class HighlightLayer extends SliderRenderer3 {
	final SliderLayout owner;
	final Painter highlightPainter;
	final Painter highlightDrawable;
	
	HighlightLayer(SliderLayout owner) {
		super();
		this.owner = owner;
		highlightPainter = new HighlightPainter(this);
		highlightDrawable = new HighlightDrawable(this);
	}


	@Override
	protected final Painter getPart(int position) {
		return highlightPainter;
	}
	@Override
	protected final TickPositions getModel() {
		return owner.highlightEnabled ? AbsSliderView.ANCHOR_CENTER
				: AbsSliderView.ANCHOR_ZERO;
	}
}
