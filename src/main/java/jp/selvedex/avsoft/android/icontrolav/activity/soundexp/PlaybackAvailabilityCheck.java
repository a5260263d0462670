/*
 * Condition that is met when the current controller reports sound control as available. The
 * controller is fetched from SoundExpActivity on every isMet call, so the answer follows whichever
 * controller is in use at that moment.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;
import jp.selvedex.avsoft.android.icontrolav.common.Condition;

/**
 * サウンドコントロールを利用できるかどうか判定する.
 */
final class PlaybackAvailabilityCheck implements Condition {
	/** 親アクティビティ */
	final SoundExpActivity activity;

	/**
	 * コンストラクタ.
	 * 
	 * @param activity
	 *            親アクティビティ
	 */
	PlaybackAvailabilityCheck(SoundExpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean isMet() {
		AvrController controller = SoundExpActivity.getController();
		// サウンドコントロールが使用可能かどうか返します。
		return controller.isSoundControlAvailable();
	}
}
