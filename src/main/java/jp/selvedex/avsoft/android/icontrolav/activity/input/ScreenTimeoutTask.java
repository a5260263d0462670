package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class ScreenTimeoutTask implements Runnable {
	final OnkInputControlActivity activity;
	
	ScreenTimeoutTask(OnkInputControlActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// Only calls getBottomSlideOffset, and its return value is discarded.
		activity.getBottomSlideOffset();
	}
}
