/*
 * Centred rectangle whose width and height are read from the owner's painter on every call, so the
 * shape follows markWidth0 and markHeight0 as they change.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import org.calmelin.android.widget.CenteredRectShape;

final class SliderRangeBinding extends CenteredRectShape {
	
	final StatusRenderer owner;
	
	SliderRangeBinding(StatusRenderer owner){
		this.owner = owner;
	}

	@Override
	protected final float getHeight() {
		return owner.painter.markHeight0;
	}

	@Override
	protected final float getWidth() {
		return owner.painter.markWidth0;
	}
}
