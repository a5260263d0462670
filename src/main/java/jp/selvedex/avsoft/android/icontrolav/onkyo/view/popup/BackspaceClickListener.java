/*
 * BACK key of the direct-tuning keypad: removes the last digit and refreshes the popup, or closes
 * it when the value is zero.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.view.View;

/**
 * BACKボタンのタップを受けるリスナー
 *
 */
final class BackspaceClickListener implements View.OnClickListener {

	final DirectTuningPopup popup;

	BackspaceClickListener(DirectTuningPopup popup) {
		this.popup = popup;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onClick(View view) {
		if (this.popup.inputValue > 0) {
			// Integer division drops the last digit, so 875 becomes 87 and the count goes from 3
			// to 2.
			this.popup.inputValue /= 10;
			--this.popup.digitCount;
			this.popup.updateState();
		}
		else
			// 入力値が0ならポップアップを閉じる
			this.popup.dismiss();
	}
}
