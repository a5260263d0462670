/*
 * A queue action that, when it reaches the head, requests a full status refresh.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

final class ToneRefreshTask implements ToneAction {

	final ToneBalanceActivity activity;

	ToneRefreshTask(ToneBalanceActivity owner) {
		activity = owner;
	}
	
	@Override
	public final void execute() {
        ToneBalanceActivity.commandManager().requestStatus();
    }
}
