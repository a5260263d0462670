/*
 * Advances the ScaleAnimator by one step on each tick, redraws, and reposts itself at durationMs /
 * (stepCount - 1). At the last index it posts HoldRunnable instead.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

final class StepRunnable
	implements Runnable
{
	final ScaleAnimator animator;
	
	StepRunnable(ScaleAnimator scaleanimator)
	{
		this.animator = scaleanimator;
	}

	@Override
	public final void run()
	{
		// The step stops at stepCount - 1, so currentValue ends at exactly maxValue. With 15
		// steps, the ticks take step from 1 up to 14.
		if ( this.animator.step + 1 <= this.animator.stepCount - 1 )
		{
			this.animator.step = this.animator.step + 1;
			this.animator.view.invalidate();
			
			long delayMillis = this.animator.durationMs / ( this.animator.stepCount - 1 );
			this.animator.view.getHandler().postDelayed(this.animator.stepRunnable, delayMillis);
		}
		else
		{
			// last step reached: hold for 5 seconds
			this.animator.view.getHandler().postDelayed(this.animator.holdRunnable, 5000L);
		}
	}
}
