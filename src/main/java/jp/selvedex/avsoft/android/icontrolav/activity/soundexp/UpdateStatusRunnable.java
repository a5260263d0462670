/*
 * Refreshes the sound view for the current speaker setup. A NonTargetModel controller gets only
 * the simple update; any other controller has the view slot updated for surround back, front wide
 * and front high.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerLayout;
import jp.selvedex.avsoft.android.icontrolav.device.model.NonTargetModel;

/**
 * スピーカー構成に応じて表示を更新する.
 */
final class UpdateStatusRunnable implements Runnable {
	/** Activity */
	final SoundExpActivity activity;

	/**
	 * コンストラクタ.
	 * 
	 * @param activity
	 *            親アクティビティ
	 */
	UpdateStatusRunnable(SoundExpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AvrController controller = SoundExpActivity.getController();
		if (controller.isModel(NonTargetModel.class)) {
			// 非ターゲットの場合は簡易処理を行います。
			this.activity.getPhysicsView().updateSimple();
		} else {
			// The slot codes come from the change tracker in the remote memory status, read at the
			// time this runs.
			SpeakerLayout speaker = SoundExpActivity.getRemoconMemory().status.changeTracker;
			SoundExpView view = this.activity.getPhysicsView();
			// 各スロットの状態を反映します。
			view.updateSlot(speaker.surroundBackSlot.getCode());
			view.updateSlot(speaker.frontWideSlot.getCode());
			view.updateSlot(speaker.frontHighSlot.getCode());
		}
	}
}
