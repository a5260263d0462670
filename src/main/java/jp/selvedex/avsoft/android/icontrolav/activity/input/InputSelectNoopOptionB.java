/*
 * Source option that is never enabled and does nothing when selected.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class InputSelectNoopOptionB extends InputController {

	final InputSelectActivity activity;

	InputSelectNoopOptionB(InputSelectActivity activity, SourceType source) {
		super(activity, source);
		this.activity = activity;
	}

	@Override
	public final boolean isEnabled() {
		// Returns false regardless of connection or receiver state.
		return false;
	}

	@Override
	public final void onSelected() {
	}
}
