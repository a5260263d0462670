/*
 * Draws every item at its placement for this screen with no highlight, after clearing the
 * background to black. On entry, each item gets this screen's placement as its target. onResume
 * re-enters with no previous screen, but only while this screen is active.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.graphics.Canvas;

import java.util.Iterator;

final class StaticScreen extends Screen {
	final SoundExpViewBase base;

	StaticScreen(SoundExpViewBase view) {
		super(view);
		this.base = view;
	}

	@Override
	final void draw(Canvas canvas) {
		canvas.drawRGB(0, 0, 0);

		Iterator iterator = this.base.drawables == null ? null : this.base.drawables
				.iterator();

		while (iterator != null && iterator.hasNext()) {
			SoundExpItem item;
			(item = (SoundExpItem) iterator.next()).draw(canvas,
					item.placementFor(this), false);
		}

    }


	@Override
	final void onEnter(Screen previous) {
		super.onEnter(previous);

		Iterator iterator = this.base.drawables == null ? null : this.base.drawables
                .iterator();

		while (iterator != null && iterator.hasNext()) {
			SoundExpItem item = (SoundExpItem) iterator.next();
			// Each item gets its own Placement object for this screen, not a copy.
			item.setTarget(item.placementFor(this));
		}
	}

	@Override
	final void onResume() {
		if (this == this.base.activeMode) {
			this.onEnter((Screen) null);
		}
	}
}
