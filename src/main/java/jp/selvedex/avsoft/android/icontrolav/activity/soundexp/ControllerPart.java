/*
 * Scene item that draws through the first part of a LayoutGroup and registers itself as that
 * group's owner on construction. Offsets set on it are copied into the group's offsetX/offsetY,
 * which LayoutGroup.computeFrameRect uses by default as the frame's right and bottom edges.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.graphics.Canvas;

abstract class ControllerPart extends SoundExpItem {

	final SoundExpViewBase view5;
	private LayoutGroup layout;

	CircleBody circleBody;

	ControllerPart(final SoundExpViewBase view, LayoutGroup layout) {
		super(view, layout.getFirstPart());
		this.view5 = view;
		this.layout = layout;
		layout.owner = this;
	}

	final LayoutGroup getLayout() {
		return layout;
	}

	final void drawFrame(Canvas c, Placement props, long elapsedTime) {
		if (layout != null)
			layout.getFirstPart().drawTimed(c, props, elapsedTime);
	}	
	
	@Override
	final void setOffset(float width, float height) {
		super.setOffset(width, height);
		if (layout != null) {
			layout.offsetX = width;
			layout.offsetY = height;
		}
	}

	@Override
	final void draw(Canvas c, Placement props, boolean shadow) {
		if (layout != null)
			layout.getFirstPart().drawSelected(c, props, shadow);
	}
}
