/*
 * Scene item drawn by a single ItemRenderer, always through drawSelected with the given shadow
 * flag.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.graphics.Canvas;

abstract class SimpleDrawPart extends SoundExpItem {

	final SoundExpViewBase view4;

	SimpleDrawPart(SoundExpViewBase view, ItemRenderer drawable) {
		super(view, drawable);
		this.view4 = view;
	}

	@Override
	final void draw(Canvas c, Placement props, boolean shadow) {
		renderer.drawSelected(c, props, shadow);
	}
}
