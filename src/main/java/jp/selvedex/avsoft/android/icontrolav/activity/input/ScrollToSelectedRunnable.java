package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * 選択中の項目が見えるようにスクロールする
 */
final class ScrollToSelectedRunnable implements Runnable {
	final InputSelectActivity activity;

	ScrollToSelectedRunnable(InputSelectActivity owner) {
		activity = owner;
	}

	@Override
	public final void run() {
		// Scrolls to the first selected item only: with item 2 of five selected the list scrolls
		// to position 2; with none selected nothing moves.
		for (int i = 0; i < activity.inputItems.size(); i++) {
			if (((InputItem)activity.inputItems.get(i)).isSelected()) {
				activity.inputListView.smoothScrollToPosition(i);
				break;
			}
		}
	}
}
