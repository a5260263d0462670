/*
 * Runnable that detaches the activity's AVR listener from the command manager first, then has the
 * activity reload its status.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

final class DeferredUpdateTask implements Runnable {
	final BaseActivity activity;

	DeferredUpdateTask(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public final void run() {
		BaseActivity.getCommandManager().removeListener(activity.avrListener);
		activity.reloadStatus();
	}
}
