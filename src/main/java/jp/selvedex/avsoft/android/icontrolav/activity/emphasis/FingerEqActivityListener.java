/*
 * Reacts to an emphasis-finished callback by posting a FingerEqActivityNotifier to the activity's
 * handler, so the follow-up runs on that handler's thread.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

/**
 * 指認EQ画面の状態確認 その２
 *
 */
final class FingerEqActivityListener implements EmphasisFinishedListener {

	/** アクティビティ */
	final FingerEqActivity activity;

	/**
	 * コンストラクタ
	 *
	 * @param activity アクティビティ
	 */
	FingerEqActivityListener(FingerEqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		// With no handler the notice is dropped.
		if (activity.handler != null) {
			activity.handler.post(new FingerEqActivityNotifier(this));
		}
	}

}
