/*
 * Sets up a ScaleAnimator that runs 15 steps over 500 ms up to 2.5, and keeps a second
 * PathDrawView as drawView.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

final class FastScaleAnimator
	extends ScaleAnimator
{
	final PathDrawView drawView;
	
	FastScaleAnimator(PathDrawView pathDraw, PathDrawView pathDraw_1, int[] offsets, float[] values)
	{
		// Each step waits 500 / 14 = 35 ms, because the long division drops the remainder.
		super(pathDraw, 500L, 15, 2.5f, offsets, values);
		drawView = pathDraw_1;
	}
}
