/*
 * Fill shape whose colour and rect mapper are read from the StatusRenderer on every call rather
 * than copied, so the shape follows later changes to the panel's painter and rangeMapper.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.widget.ColorFillShape;
import org.calmelin.android.widget.RectMapper;

final class SliderBinding extends ColorFillShape {
	final StatusRenderer panel;

	SliderBinding(final StatusRenderer panel) {
		super();
		this.panel = panel;
	}

	@Override
	protected final int getColor() {
		// The painter's first mark colour fills the slider.
		return panel.painter.markColor0;
	}

	@Override
	protected final RectMapper getMapper() {
		return panel.rangeMapper;
	}
};
