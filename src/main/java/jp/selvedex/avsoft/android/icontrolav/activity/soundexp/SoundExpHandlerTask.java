/*
 * Scheduler subclass bound to one activity: it hands the base class that activity's Handler and,
 * on idle, calls SoundExpActivity.onDataReady with the activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.os.Handler;

import jp.selvedex.avsoft.android.icontrolav.common.TaskScheduler;

/**
 * アクティビティのハンドラ上でアイドル処理を行うタスク.
 */
final class SoundExpHandlerTask extends TaskScheduler {
	/** 親アクティビティ */
	final SoundExpActivity activity;

	/**
	 * コンストラクタ.
	 * 
	 * @param activity
	 *            親アクティビティ
	 */
	SoundExpHandlerTask(SoundExpActivity activity) {
		super((byte) 0);
		this.activity = activity;
	}

	@Override
	protected final Handler getHandler() {
		return activity.getHandler();
	}

	@Override
	protected final void onIdle() {
		SoundExpActivity.onDataReady(activity);
	}
}
