/*
 * Runnable posted by FingerEqRefreshListener that calls FingerEqActivity.sendCurrentLevels for the
 * owner's activity when it runs.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

/**
 * 指認EQ専用通知変換クラス.
 *
 */
final class FingerEqRefreshTask implements Runnable {

	/** 親 */
	final FingerEqRefreshListener owner;

	/**
	 * コンストラクタ.
	 * @param owner 親
	 */
	FingerEqRefreshTask(FingerEqRefreshListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		FingerEqActivity.sendCurrentLevels(owner.activity);
	}

}
