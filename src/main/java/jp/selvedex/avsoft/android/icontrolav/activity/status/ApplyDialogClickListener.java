/*
 * Handles a dialog button by sending channel levels built from a freshly cleared SpeakerOffsets.
 * It then resets the activity's phase state watcher to false and feeds it every item whose state
 * is normal.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.DialogInterface;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

/**
 * 機能： ダイアログのボタンで全チャンネルレベルを初期化する
 */
final class ApplyDialogClickListener implements DialogInterface.OnClickListener {
	/**
	 * 機能： レベルを初期化して送信し、通常状態のチャンネルを保留キューに積む
	 * <p/>
	 * 事前条件： なし
	 */
	@Override
	public final void onClick(DialogInterface dlg, int btnindex) {
		// The button index is ignored, so every button wired to this listener resets all levels; a
		// new SpeakerOffsets is cleared and sent rather than the current levels being edited.
		SpeakerOffsets offsets = new SpeakerOffsets();
		offsets.clearAll();
		Fy14StatusActivity.getCommandManager().setChannelLevels(offsets);

		// The steps run in order: set the pending value to false, queue each normal item, then
		// apply once.
		panel.activity.phaseStateWatcher.setPending(false);
		for (final ChannelStatusItem info : (Iterable<ChannelStatusItem>) panel.activity.allSpeakers)
			if (info.isNormal()) panel.activity.phaseStateWatcher.addItem(info);
		panel.activity.phaseStateWatcher.applyPending();
	}

	/**
	 * 構築する
	 */
	ApplyDialogClickListener(final ListeningChlevItem aparent) {
		panel = aparent;
	}

	final ListeningChlevItem panel;
}
