package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.widget.ColorFillShape;
import org.calmelin.android.widget.RectMapper;

/**
 * Fill shape whose color and mapping both come from the panel, so it follows the panel's state
 * each time it is queried.
 */
final class SliderBinding extends ColorFillShape {
	final SliderPanel panel;

	SliderBinding(final SliderPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	protected final int getColor() {
		// The range binding's index is returned as the fill color value.
		return panel.rangeBinding.index;
	}

	@Override
	protected final RectMapper getMapper() {
		return panel.mapper;
	}
};
