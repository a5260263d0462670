/*
 * Clears the highlight on the first control of the button's group; UndoRedoButton posts it 300 ms
 * after each press.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

/**
 * 強調表示を解除する。
 */
final class ToggleRunnable implements Runnable {
	/** ボタン */
	final UndoRedoButton button;

	/**
	 * コンストラクタ.
	 * 
	 * @param button
	 *            ボタン
	 */
	ToggleRunnable(UndoRedoButton button) {
		this.button = button;
	}

	@Override
	public final void run() {
		// 強調表示を解除します。
		button.group.setSelected(false);
	}
}
