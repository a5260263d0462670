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
		// Read from the command manager on each call, with nothing cached here.
		return CommandManager.getInstance().isEmphasisReady();
	}

}
