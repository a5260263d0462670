/*
 * Raises the current popup item's level one step by incrementing its offset in a newly built
 * SpeakerOffsets and sending the whole set with setChannelLevels.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

/**
 * ポップアップ上の[アップ]ボタン
 */
final class UpClickListener implements View.OnClickListener {
	/**
	 * 対象のレベルを一段上げて送信する
	 */
	@Override
	public final void onClick(final View v) {
		final SpeakerOffsets offsets = SpeakerPopupController.createOffsets();
		// The step size belongs to SpeakerOffset.increment; refresh separately disables this
		// button once the level is 12.0 or more.
		popup.currentItem.offsetOf(offsets).increment();
		Fy14StatusActivity.getCommandManager().setChannelLevels(offsets);
	}

	final SpeakerPopupController popup;

	/**
	 * 構築
	 */
	UpClickListener(final SpeakerPopupController parent) {
		popup = parent;
	}
}
