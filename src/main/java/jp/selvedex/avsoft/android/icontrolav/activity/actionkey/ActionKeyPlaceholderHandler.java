package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;

final class ActionKeyPlaceholderHandler extends ActionKeyBaseHandler {

	ActionKeyPlaceholderHandler(SourceType input) {
		super(input);
	}

	@Override
	final ActionKeyHandlerSet getHandlerSet() {
		// Uses the shared DEFAULT set; the state handler below is a new PlaceholderHomeMenuState each call.
		return ActionKeyHandlerSet.DEFAULT;
	}

	@Override
	final ActionKeyState getStateHandler() {
		return new PlaceholderHomeMenuState(this);
	}

}
