/*
 * Asks the controller for the speaker setting; StatusAvrListener posts it one second after an
 * audio status update.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class SettingsRunnable implements Runnable {
	final StatusAvrListener callbacks;

	SettingsRunnable(final StatusAvrListener callbacks) {
		this.callbacks = callbacks;
	}

	@Override
	public final void run() {
		Fy14StatusActivity.getAvrController().requestSpeakerSetting();
	}
}
