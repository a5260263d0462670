package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.os.Handler;

import jp.selvedex.avsoft.android.icontrolav.common.TaskScheduler;

/**
 * 一定間隔でコマンド発行.
 *
 */
final class FingerEqRepeatTask extends TaskScheduler {

	/** アクティビティ */
	final FingerEqActivity activity;

	/**
	 * コンストラクタ
	 * @param activity アクティビティ
	 */
	FingerEqRepeatTask(FingerEqActivity activity) {
		super((byte) 0);
		this.activity = activity;
	}

	@Override
	protected void onIdle() {
		// Once every condition is met the received levels are shown; the handler comes from the activity, so ticks run on
		// its thread.
		FingerEqActivity.applyReceivedStatus(activity);
	}

	@Override
	protected Handler getHandler() {
		return activity.getHandler();
	}

}
