/*
 * Visibility listener that passes each hide-state change straight to the activity's static setter,
 * together with the activity it was built for.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class StateChangeListener implements InputPageVisibilityListener {
	StateChangeListener(InputControlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHideStateChanged(boolean focused) {
		InputControlActivity.setHideState(this.activity, focused);
	}

	private final InputControlActivity activity;
}
