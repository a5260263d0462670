/*
 * LocalInputController for a given SourceType that also keeps its OnkInputControlActivity;
 * isEnabled returns true unless a subclass overrides it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import jp.selvedex.avsoft.android.icontrolav.input.controller.LocalInputController;

class InputItemWithState extends LocalInputController {
	final OnkInputControlActivity activity;

	InputItemWithState(final OnkInputControlActivity activity, final SourceType input) {
		super(input);
		this.activity = activity;
	}

	boolean isEnabled() {
		return true;
	}
}
