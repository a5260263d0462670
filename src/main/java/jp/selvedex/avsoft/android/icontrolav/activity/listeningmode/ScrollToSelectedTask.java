/*
 * Posted by ListeningModeActivity after input updates; it scrolls the mode list smoothly to the
 * current mode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.listeningmode;

final class ScrollToSelectedTask implements Runnable {
	final ListeningModeActivity activity;

	ScrollToSelectedTask(ListeningModeActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public final void run() {
		activity.scrollToMode(true);
	}
}
