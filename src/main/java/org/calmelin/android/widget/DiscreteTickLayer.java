package org.calmelin.android.widget;

final class DiscreteTickLayer extends SliderRenderer {
	final DiscreteSliderView view3;

	DiscreteTickLayer(DiscreteSliderView view, AbsSliderView view2,
			SliderStyle style) {
		super(view2, style);
		this.view3 = view;
	}

	@Override
	protected final int getRailCount() {
		// An inclusive count. For example, min 1 and max 5 give 5 ticks.
		return view3.getMaxValue() - view3.getMinValue() + 1;
	}

}
