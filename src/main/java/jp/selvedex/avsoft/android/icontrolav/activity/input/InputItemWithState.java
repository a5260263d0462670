package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;
import jp.selvedex.avsoft.android.icontrolav.input.controller.LocalInputController;

class InputItemWithState extends LocalInputController {
	final OnkInputControlActivity activity;

	InputItemWithState(final OnkInputControlActivity activity, final InputSource input) {
		super(input);
		this.activity = activity;
	}

	/**
	 * Always enabled unless a subclass overrides this.
	 */
	boolean isEnabled() {
		return true;
	}
}
