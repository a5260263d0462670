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
		// The same offsets instance is applied to the current item and committed, then passed to
		// sendSpeakerOffsets, so both see identical values.
		SpeakerOffsets o = SpeakerPopupController.createOffsets(); 
		this.controller.currentItem.applyOffsets(o).commit();
		Fy14StatusActivity.getCommandManager().sendSpeakerOffsets(o);
	}
}
