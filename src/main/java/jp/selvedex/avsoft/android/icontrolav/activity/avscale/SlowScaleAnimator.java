/*
 * Sets up a ScaleAnimator that runs 24 steps over 800 ms up to 2.0, and keeps a second
 * PathDrawView as drawView.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

final class SlowScaleAnimator
extends ScaleAnimator
{

	final PathDrawView drawView;

	SlowScaleAnimator(PathDrawView pathdraw, PathDrawView pathdraw_1, int offsets[], float values[] )
	{
		// Each step waits 800 / 23 = 34 ms, after the long division drops the remainder.
		super(pathdraw, 800L, 24, 2.0F, offsets, values);
		this.drawView = pathdraw_1;
	}
}
