/*
 * Applies a new surface size to the view. If the size is unchanged it returns; otherwise it stores
 * the size, passes it to every item's setOffset and calls onResume on each mode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.Iterator;

final class SizeChangeRunnable implements Runnable {
	private final int width, height;

	final SurfaceCallback callback;

	SizeChangeRunnable(SurfaceCallback listener, int width, int height) {
		this.callback = listener;
		this.width = width;
		this.height = height;
	}

	@Override
	public final void run() {
		if (callback.view.viewWidth == width && callback.view.viewHeight == height)
			return;

		callback.view.viewWidth = width;
		callback.view.viewHeight = height;

		// Items may be null, in which case only the modes are resumed.
		Iterator sit = (callback.view.items == null ? null : callback.view.items.iterator());
		while (sit != null && sit.hasNext()) {
			final SoundExpItem item = (SoundExpItem)sit.next();
			item.setOffset(width, height);
		}

		for (int i = 0; i < callback.view.modes.length; i++)
			callback.view.modes[i].onResume();
	}
}
