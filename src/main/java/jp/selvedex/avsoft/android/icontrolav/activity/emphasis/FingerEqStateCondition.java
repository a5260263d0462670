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
		// Read from the command manager on each call, with nothing cached here.
		return CommandManager.getInstance().isFingerEqReady();
	}

}
