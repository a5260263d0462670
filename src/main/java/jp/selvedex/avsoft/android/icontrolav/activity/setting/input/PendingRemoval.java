/*
 * Pairs an input index with its delayed ClearInputTask, which reads position from this object when
 * it runs.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.input;

public final class PendingRemoval {
	final InputEditActivity activity;
	public final Runnable task;
	public int position;

	public PendingRemoval(final InputEditActivity activity, final int idx) {
		this.activity = activity;
		task = new ClearInputTask(this); 
		position = idx;
	}
}
