package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class ElementHost extends ActionKeyBaseHandler {

	ElementHost(SourceType input) {
		super(input);
	}

	@Override
	final ActionKeyHandlerSet getHandlerSet() {
		// Uses the shared DEFAULT set; the state handler below is a new DrawableGroup each call.
		return ActionKeyHandlerSet.DEFAULT;
	}

	@Override
	final ActionKeyState getStateHandler() {
		return new DrawableGroup(this);
	}

}
