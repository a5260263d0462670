package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

final class RecallClickListener implements View.OnClickListener {
	final SpeakerPopupController controller;

	/**
	 * コンストラクタ
	 * @param speakerPopupController 呼び出し元のコントローラー
	 */
	RecallClickListener(SpeakerPopupController speakerPopupController) {
		this.controller = speakerPopupController;
	}

	/**
	 * ボタンがクリックされたとき呼び出されます。
	 */
	@Override
	public final void onClick(View view) {
		// Lowers only the current channel's offset; the other channels are sent unchanged.
		SpeakerOffsets o = SpeakerPopupController.createOffsets(); 
		this.controller.currentItem.offsetOf(o).decrement();
		Fy14StatusActivity.getCommandManager().setChannelLevels(o);
	}
}
