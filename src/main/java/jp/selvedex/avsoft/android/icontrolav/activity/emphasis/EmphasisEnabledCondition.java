package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

import jp.selvedex.avsoft.android.icontrolav.common.Condition;

/**
 * Emphasis設定の可否を評価.
 *
 */
final class EmphasisEnabledCondition implements Condition {

	/** アクティビティ */
	final EmphasisActivity activity;

	/**
	 * コンストラクタ
	 *
	 * @param activity アクティビティ
	 */
	EmphasisEnabledCondition(EmphasisActivity activity) {
		this.activity = activity;

	}

	@Override
	public boolean isMet() {

		// Sends the balance query; its reply cancels this condition.
		return CommandManager.getInstance().requestBalance();
	}

}
