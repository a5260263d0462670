/*
 * Turns a fast rightward fling on a TouchListView's list into that view's fling handling, followed
 * by finishFling.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class TouchListGestureListener extends GestureDetector.SimpleOnGestureListener {
	final TouchListView view;

	TouchListGestureListener(final TouchListView view_) {
		this.view = view_;
	}

	@Override
	public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		if (this.view.flingEnabled) {
			// Requires a rightward speed above 1000 px per second and a lift point in the right
			// third of the list's drawing rect.
			if (velocityX > 1000) {
				final Rect rect = this.view.flingRect;
				this.view.listView.getDrawingRect(rect);
				if (e2.getX() > rect.right * 2 / 3) {
					this.view.handleFling();
					this.view.finishFling();
				}
			}
			// While flings are enabled, every fling is consumed, even one that does not qualify.
			return true;
		}
		return false;
	}
}
