/*
 * Runs a stepped animation on a PathDrawView through the view's Handler. start posts StepRunnable,
 * which moves step forward and redraws until the last step and then posts HoldRunnable five
 * seconds later. Drawing code reads the progress through currentValue, and stop cancels whichever
 * runnable is pending.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

class ScaleAnimator
{
	// PathDrawView对象引用
	final PathDrawView view;
	// 定时任务（切换步骤）
	Runnable stepRunnable;
	// 定时任务（延时5秒）
	Runnable holdRunnable;
	// 该动画的总持续时间（毫秒）
	long durationMs;
	// 当前步骤的帧数索引
	int step;
	// 该动画的总帧数
	int stepCount;
	// 最后一帧对应的值
	float maxValue;
	int levels[];
	float values[];

	ScaleAnimator(PathDrawView pathDraw, long duration, int stepCount, float maxValue, int[] levels, float[] values)
	{
		this.view = pathDraw;
		this.stepRunnable = new StepRunnable(this);
		this.holdRunnable = new HoldRunnable(this);
		this.durationMs = duration;
		this.stepCount = stepCount;
		this.maxValue = maxValue;
		this.levels = levels;
		this.values = values;
	}

	public final void start()
	{
		this.step = 0;

		this.view.invalidate();

		// stepCount must be at least 2, since stepCount 1 divides by zero here. With 800 ms and 24
		// steps the delay is 800 / 23 = 34 ms.
		long delayMillis = this.durationMs / (this.stepCount - 1);

		this.view.getHandler().postDelayed(this.stepRunnable, delayMillis);
	}
	
	public final float currentValue()
	{
		// The value rises linearly from 0 at step 0 to maxValue at the last step. For example,
		// step 7 of 15 with maxValue 2.5 gives 2.5 * 7 / 14 = 1.25.
		return this.maxValue * this.step / (this.stepCount - 1);
	}

	public final void stop()
	{
		// Both runnables are removed, so stop works in either phase: while stepping or during the
		// hold.
		this.view.getHandler().removeCallbacks(this.stepRunnable);
		this.view.getHandler().removeCallbacks(this.holdRunnable);
	}
}
