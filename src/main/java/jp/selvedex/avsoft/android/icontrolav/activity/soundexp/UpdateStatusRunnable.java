package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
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
		AvrController2 controller = SoundExpActivity.getAvrController2();
		// Non-target models use only the simple update. Other models refresh three slots in a
		// fixed order, each by its code rather than its id.
		if (controller.isModel(NonTargetModel.class)) {
			// 非ターゲットの場合は簡易処理を行います。
			SoundExpActivity.getRenderer().updateSimple();
		} else {
			SpeakerLayout speaker = SoundExpActivity.getRemoconMemory().settings.speakerLayout;
			SoundExpView view = SoundExpActivity.getView();
			// 各スロットの状態を反映します。
			view.updateSlot(speaker.surroundBackSlot.getCode());
			view.updateSlot(speaker.frontWideSlot.getCode());
			view.updateSlot(speaker.frontHighSlot.getCode());
		}
	}
}
