package jp.selvedex.avsoft.android.icontrolav.activity.status;

import java.util.ArrayList;
import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetup;

final class SelectionList {
	final Fy14StatusActivity activity;
	final List<String> items;

	SelectionList(Fy14StatusActivity activity) {
		this.activity = activity;
		this.items = new ArrayList<String>();
	}

	
	/**
	 * 対象一覧の先頭項目を選択項目として送信します。
	 *
	 */
	private final void updateSelection() {
		if (!items.isEmpty()) {
			// Sends only when the list is non-empty and the selection index is non-negative; the
			// first name is the one sent.
			byte b = (byte) Fy14StatusActivity.getAvrState().status.selectedIndex;
			if (b >= 0) {
				Fy14StatusActivity.getCommandManager().sendSelection(b, items.get(0));
			}
		}
	}

	
	/**
	 * 対象一覧を再生成します。
	 *
	 */
	final void reload() {
		items.clear();
		SpeakerSetup.addChannelNames(Fy14StatusActivity.getAvrState().status.speakerSetting, items);
		updateSelection();
	}


	/**
	 * The name is removed only when channelId equals the current selection index, but the
	 * selection is sent either way.
	 */
	final void removeItem(int channelId, String name) {
		if (channelId == Fy14StatusActivity.getAvrState().status.selectedIndex) {
			this.items.remove(name);
		}
		updateSelection();
	}
}
