package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

final class HideClickListener implements View.OnClickListener {
	final SpeakerPopupController controller;
	/**
	 * コンストラクタ
	 * @param speakerPopupController 呼び出し元のコントローラー
	 */
	HideClickListener(SpeakerPopupController speakerPopupController) {
		this.controller = speakerPopupController;
	}
	/**
	 * ボタンがクリックされたとき呼び出されます。
	 */
	@Override
	public final void onClick(View view) {
		// Hides the clicked button itself with INVISIBLE, so it keeps its layout space, then
		// deactivates the current item.
		view.setVisibility(View.INVISIBLE);
		this.controller.currentItem.setValueSelected(false);
	}
}
