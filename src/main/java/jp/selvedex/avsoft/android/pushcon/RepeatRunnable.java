/*
 * Repeats a button's step while the button stays pressed. Each run calls repeatStep and then
 * reposts itself after repeatDelay, until the button is released.
 */
package jp.selvedex.avsoft.android.pushcon;

final class RepeatRunnable implements Runnable {
	final RepeatingImageButton button;
	
	RepeatRunnable(final RepeatingImageButton button) {
		this.button = button;
	}
	
	@Override
	public final void run() {
		RepeatingImageButton.repeatStep(this.button);
		if (this.button.isPressed()) {
			this.button.postDelayed(this,
					this.button.repeatDelay);
		}
	}
}
