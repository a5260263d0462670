/*
 * RotatingMarker that turns TickLayer's labelPainter by the track angle.
 */
package org.calmelin.android.widget;

final class TickValuePainter extends RotatingMarker {
	final TickLayer owner;
	TickValuePainter(TickLayer owner) {
		super();
		this.owner = owner;
	}


	@Override
	protected final float getAngle() {
		return owner.owner.angularPath.getAngle();
	}
	@Override
	protected final Painter getInnerMarker() {
		return owner.labelPainter;
	}
}
