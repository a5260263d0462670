/*
 * Turns each update notice into a FingerEqRefreshTask posted on the activity's handler, so
 * sendCurrentLevels runs on that thread; without a handler the notice is dropped.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

/**
 * 指認EQ専用受け取りクラス.
 *
 */
final class FingerEqRefreshListener implements EmphasisUpdateListener {

	/** アクティビティ */
	final FingerEqActivity activity;

	/**
	 * コンストラクタ
	 *
	 * @param activity アクティビティ
	 */
	FingerEqRefreshListener(FingerEqActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdate() {
		if (activity.handler != null) {
			activity.handler.post(new FingerEqRefreshTask(this));
		}
	}

}
