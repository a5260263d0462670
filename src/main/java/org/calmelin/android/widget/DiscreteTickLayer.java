/*
 * Rail layer for discrete sliders that draws one rail for each integer value.
 */
package org.calmelin.android.widget;

final class DiscreteTickLayer extends SliderRenderer {
	final DiscreteSliderView sliderView;

	DiscreteTickLayer(DiscreteSliderView sliderView, AbsSliderView view,
			SliderStyle style) {
		super(view, style);
		this.sliderView = sliderView;
	}

	@Override
	protected final int getRailCount() {
		// The count is inclusive; min 2 and max 5 give 4 rails.
		return sliderView.getMaxValue() - sliderView.getMinValue() + 1;
	}

}
