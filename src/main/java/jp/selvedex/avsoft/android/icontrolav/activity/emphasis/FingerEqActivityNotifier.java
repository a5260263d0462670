package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

/**
 * 指認EQ画面の状態確認 その３
 *
 */
final class FingerEqActivityNotifier implements Runnable {

	/** 親 */
	final FingerEqActivityListener owner;

	/**
	 * コンストラクタ
	 *
	 * @param owner 親
	 */
	FingerEqActivityNotifier(FingerEqActivityListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Detaches the finished listener from fingerEqView; this is skipped when the view is null.
		if (owner.activity.fingerEqView != null) {
			owner.activity.fingerEqView.setListener((EmphasisFinishedListener) null);
		}
	}

}
