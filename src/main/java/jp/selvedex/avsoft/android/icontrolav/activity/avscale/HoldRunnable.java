/*
 * Starts the view's animator2 once StepRunnable has reached the last step and the five-second hold
 * has passed.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

final class HoldRunnable
	implements Runnable
{
	final ScaleAnimator animator;

	HoldRunnable( ScaleAnimator scaleanimator )
	{
		this.animator = scaleanimator;
	}

	@Override
	public final void run()
	{
		animator.view.animator2.start();
	}

}
