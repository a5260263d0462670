package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * Viewの更新をメインスレッドで実行するための Runnableです。
 */
final class SetAvAnimatedTask implements Runnable {
	final Fy14StatusView view;
	private final String key;
	private final boolean animated;

	/**
	 * コンストラクタ
	 * @param statusView
	 * @param key
	 * @param animated
	 */
	SetAvAnimatedTask(Fy14StatusView statusView, String key, boolean animated) {
		this.view = statusView;
		this.key = key;
		this.animated = animated;
	}


	/**
	 * 実行。
	 */
	@Override
	public final void run() {
		// Passes the key and flag captured at construction to setAvAnimated unchanged, whenever
		// the runnable runs.
		this.view.model.setAvAnimated(this.key, this.animated);
	}

}
