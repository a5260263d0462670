/*
 * Chain item that, on refresh, first calls next() on its chain and then has
 * SoundExpActivity.resetFeatures reset the features of its activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.common.ChainItem;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.AvrInfo2;

/**
 * 画面の更新を行う.
 */
final class RefreshTask extends ChainItem {
	/** 親アクティビティ */
	final SoundExpActivity activity;

	/**
	 * コンストラクタ.
	 * 
	 * @param activity
	 *            親アクティビティ
	 */
	RefreshTask(SoundExpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		this.getChain().next();
		AvrInfo2 info = SoundExpActivity.getRemoconMemory().info;
		// 画面を更新します。
		SoundExpActivity.resetFeatures(this.activity);
	}
}
