/*
 * Callback that, on each update, asks the activity's current input view to save itself; when no
 * input view is set, the update is ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.custom.SimpleCallback;

final class CustomEventListener implements SimpleCallback {
	CustomEventListener(InputControlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdate() {
		if(this.activity.currentInputView != null) {
			this.activity.currentInputView.onSave();
		}
	}

	private final InputControlActivity activity;
}
