package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

import jp.selvedex.avsoft.android.icontrolav.common.Condition;

/**
 * 状態を評価.
 *
 */
final class EmphasisStateCondition implements Condition {

	/** アクティビティ */
	final EmphasisActivity activity;

	/**
	 * コンストラクタ
	 *
	 * @param activity アクティビティ
	 */
	EmphasisStateCondition(EmphasisActivity activity) {
		this.activity = activity;

	}

	@Override
	public boolean isMet() {
		// Sends the dialog control query; its reply cancels this condition.
		return CommandManager.getInstance().requestDialogEnhance();
	}

}
