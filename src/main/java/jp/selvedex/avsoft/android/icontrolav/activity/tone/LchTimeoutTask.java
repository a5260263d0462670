/*
 * Runnable that ends a channel-0 balance drag by clearing lchRch_sliding and asking the current
 * source for its channel 0 balance.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

final class LchTimeoutTask implements Runnable {

	final ToneBalanceActivity activity;

	LchTimeoutTask(ToneBalanceActivity owner) {
		activity = owner;
	}

	@Override
	public final void run() {
		ToneBalanceActivity.endBalanceChange(activity, 0);
	}
}
