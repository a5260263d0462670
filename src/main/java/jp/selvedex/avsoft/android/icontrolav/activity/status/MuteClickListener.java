/*
 * Toggles the current popup item's channel by passing the opposite of the mute button's selected
 * state to isChannelOn. The button's highlight is not changed here; SpeakerPopupController.refresh
 * sets it from isActive.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

/**
 * ポップアップ上の[ミュート]ボタン
 */
final class MuteClickListener implements View.OnClickListener {
	/**
	 * ボタンの選択状態を反転して項目に反映する
	 */
	@Override
	public final void onClick(final View v) {
		boolean state = !popup.findMuteButton().isSelected();
		popup.currentItem.isChannelOn(state);
	}

	/**
	 * 構築
	 */
	MuteClickListener(final SpeakerPopupController owner) {
		popup = owner;
	}

	final SpeakerPopupController popup;
}
