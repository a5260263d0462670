package jp.selvedex.avsoft.android.icontrolav.activity.status;

import java.util.Iterator;

abstract class SpeakerPicker extends StatusPresenter {
	final Fy14StatusActivity activity;

	SpeakerPicker(Fy14StatusActivity fy14StatusActivity, ChannelStatusItem currentItem) {
		super(currentItem);
		activity = fy14StatusActivity;
	}

	@Override
	final void layoutAt(float x, float y) {
		// When no speaker matches, the renderer focus is left unchanged and no redraw is
		// requested.
		ChannelStatusItem match = findStatus();
		if (match != null) {
			activity.renderer.showFor(match, x, y);
			activity.renderer.requestUpdate();
		}
	}

	
	/**
	 * 指定したスピーカーが、現在のスピーカー選択条件との照合を実行します。
	 * この条件で検証します。
	 * @param item 検索対象とするスピーカー。
	 * @return 選択条件に一致する場合、 <code>true</code>。
	 */
	abstract boolean matches(ChannelStatusItem item);

	
	/**
	 * 現在の検索条件を利用して、全スピーカーからスピーカー状態ホルダーを探し出します。 
	 * @return 最初に一致したスピーカー。対象となるスピーカーがなかった場合は <code>null</code>。
	 */
	@Override
	final ChannelStatusItem findStatus() {
		// Returns the first match in allSpeakers order, so earlier speakers win; an empty list
		// gives null.
		Iterator<ChannelStatusItem> it = this.activity.allSpeakers.iterator();
		ChannelStatusItem speaker;
		do {
			if (!it.hasNext()) {
				return null;
			}
			speaker = it.next();
		} while (!matches(speaker));

		return speaker;
	}
}
