package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * Viewの更新をメインスレッドで実行するための Runnableです。
 */
final class SetFlagRunnable implements Runnable {
	final Fy14StatusView view;
	private final String text2;
	private final boolean flag2;

	/**
	 * コンストラクタ
	 * @param statusView
	 * @param str1
	 * @param flag1
	 */
	SetFlagRunnable(Fy14StatusView statusView, String str1, boolean flag1) {
		this.view = statusView;
		this.text2 = str1;
		this.flag2 = flag1;
	}


	/**
	 * 実行。
	 */
	@Override
	public final void run() {
		// Passes the text and flag captured at construction to setAvAnimated unchanged, whenever
		// the runnable runs.
		this.view.model.setAvAnimated(this.text2, this.flag2);
	}

}
