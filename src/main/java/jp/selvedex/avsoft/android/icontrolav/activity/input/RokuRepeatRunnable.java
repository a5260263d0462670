/*
 * Task that runs its binding's action and then reposts itself after 200 ms. It repeats until the
 * handler's callbacks are removed.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class RokuRepeatRunnable implements Runnable {
	final RokuLongPressBinding owner;
	
	RokuRepeatRunnable(RokuLongPressBinding owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.onAction();
		owner.handler.postDelayed(this, 200L);
	}
}
