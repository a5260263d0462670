package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

import jp.selvedex.avsoft.android.icontrolav.common.Condition;

/**
 * 状態を評価.
 *
 */
final class FingerEqStateCondition implements Condition {

	/** アクティビティ */
	final FingerEqActivity activity;

	/**
	 * コンストラクタ
	 *
	 * @param activity アクティビティ
	 */
	FingerEqStateCondition(FingerEqActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isMet() {
		// Sends the finger EQ query; its reply cancels this condition.
		return CommandManager.getInstance().requestFingerEq();
	}

}
