/*
 * Asks the controller for the sound retriever status; StatusAvrListener posts it one second after
 * a video status update.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class RetrieveRunnable implements Runnable {
	final StatusAvrListener callbacks;

	RetrieveRunnable(final StatusAvrListener callbacks) {
		this.callbacks = callbacks;
	}

	@Override
	public final void run() {
		Fy14StatusActivity.getAvrController().requestSoundRetriever();
	}
}
