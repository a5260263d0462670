/*
 * Holds one swipe direction: the background, mask and arrow view ids, and the parent-relative
 * offsets used to animate the background.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

final class GuideArrow {
	final TransitionBarActivity activity;
	/**
	 * Slot group reached by swiping this way; GuideController.refresh sets it, and null means the
	 * direction is unused.
	 */
	GuideSlotGroup target;
	final int backgroundViewId;
	final int maskViewId;
	final int arrowViewId;
	final float offsetX;
	final float offsetY;
	
	GuideArrow(TransitionBarActivity t, int backgroundId,
			int maskId, int arrowId, float x, float y)
	{
		activity = t;
		target = null;
		backgroundViewId = backgroundId;
		maskViewId = maskId;
		arrowViewId = arrowId;
		offsetX = x;
		offsetY = y;
	}
	
	final GuideSlotGroup getTarget()
	{
		return target;
	}
}
