package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * Viewの更新をメインスレッドで実行するための Runnable です。
 */
final class SetAvOutlineEnabledTask implements Runnable {
	final Fy14StatusView view;
	private final String key;
	private final boolean enable;

	/**
	 * @param fy14StatusView
	 * @param key
	 * @param enable
	 */
	SetAvOutlineEnabledTask(Fy14StatusView fy14StatusView, String key, boolean enable) {
		this.view = fy14StatusView;
		this.key = key;
		this.enable = enable;
	}

	/**
	 * 実行。
	 */
	@Override
	public final void run() {
		// Passes the key and flag captured at construction to setAvOutlineEnabled unchanged,
		// whenever the runnable runs.
		this.view.model.setAvOutlineEnabled(this.key, this.enable);
	}

}
