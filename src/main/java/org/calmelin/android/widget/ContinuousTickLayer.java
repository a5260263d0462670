package org.calmelin.android.widget;

final class ContinuousTickLayer extends SliderRenderer {
	final ContinuousSliderView view2;

	ContinuousTickLayer(ContinuousSliderView view2, AbsSliderView view,
			SliderStyle style) {
		super(view, style);
		this.view2 = view2;
	}

	@Override
	protected final int getRailCount() {
		// One tick per whole unit, counting both ends. For example, range 0..10 gives 11.
		final int s = Math.round(view2.getMaxValue() - view2.getMinValue());
		return s + 1;
	}

}
