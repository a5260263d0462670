/*
 * Runnable that asks the current source for channel 1 balance; with channel 1, lchRch_sliding is
 * left unchanged.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

final class ToneTimeoutTask implements Runnable {

	final ToneBalanceActivity activity;

	ToneTimeoutTask(ToneBalanceActivity owner) {
		activity = owner;
	}

	@Override
	public final void run() {
		ToneBalanceActivity.endBalanceChange(activity, 1);
	}
}
