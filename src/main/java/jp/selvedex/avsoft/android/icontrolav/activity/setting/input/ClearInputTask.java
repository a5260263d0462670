/*
 * Delayed job from the rename flow: when run, it asks the command manager to refresh that input's
 * name, and skips negative indices.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.input;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

/**
 * positionが0以上の時に入力機能名を更新
 */
final class ClearInputTask implements Runnable {
	
	final PendingRemoval removal;
	ClearInputTask(final PendingRemoval in) {
		removal = in;
	}

	@Override
	public final void run() {
		if(removal.position >= 0){
			CommandManager.getInstance().refreshInputName(removal.position);
		}
	}
}
