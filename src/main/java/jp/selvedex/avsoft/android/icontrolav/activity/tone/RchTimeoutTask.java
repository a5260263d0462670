/*
 * Runnable that ends a treble drag by clearing treble_sliding and asking the current source for
 * its treble value.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

final class RchTimeoutTask implements Runnable {

	final ToneBalanceActivity activity;

	RchTimeoutTask(ToneBalanceActivity owner) {
		activity = owner;
	}

	@Override
	public final void run() {
		ToneBalanceActivity.endTrebleChange(activity);
	}
}
