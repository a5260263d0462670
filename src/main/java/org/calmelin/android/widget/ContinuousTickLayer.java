/*
 * Rail layer for continuous sliders that draws one rail per whole unit of the value range.
 */
package org.calmelin.android.widget;

final class ContinuousTickLayer extends SliderRenderer {
	final ContinuousSliderView sliderView;

	ContinuousTickLayer(ContinuousSliderView sliderView, AbsSliderView view,
			SliderStyle style) {
		super(view, style);
		this.sliderView = sliderView;
	}

	@Override
	protected final int getRailCount() {
		// The span is rounded before one is added to include both ends; min 0 and max 4.6 round to
		// 5, giving 6 rails.
		final int s = Math.round(sliderView.getMaxValue() - sliderView.getMinValue());
		return s + 1;
	}

}
