package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * Viewの更新をメインスレッドで実行するための Runnable です。
 */
final class SetStateRunnable implements Runnable {
	final Fy14StatusView view;
	private final String key;
	private final boolean direction;

	/**
	 * @param fy14StatusView
	 * @param key
	 * @param direction
	 */
	SetStateRunnable(Fy14StatusView fy14StatusView, String key, boolean direction) {
		this.view = fy14StatusView;
		this.key = key;
		this.direction = direction;
	}

	/**
	 * 実行。
	 */
	@Override
	public final void run() {
		// Passes the key and direction captured at construction to setAvOutlineEnabled unchanged,
		// whenever the runnable runs.
		this.view.model.setAvOutlineEnabled(this.key, this.direction);
	}

}
