package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

import jp.selvedex.avsoft.android.icontrolav.common.Condition;

/**
 * EQ設定の可否を評価.
 *
 */
final class FingerEqEnabledCondition implements Condition {

	/** アクティビティ */
	final FingerEqActivity activity;

	/**
	 * コンストラクタ
	 *
	 * @param activity アクティビティ
	 */
	FingerEqEnabledCondition(FingerEqActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isMet() {
		// Sends the power query; main-zone power on cancels this condition.
		return CommandManager.getInstance().requestPower();
	}

}
