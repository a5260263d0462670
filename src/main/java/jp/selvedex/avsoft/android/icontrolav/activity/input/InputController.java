package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import jp.selvedex.avsoft.android.icontrolav.input.controller.LocalInputController;

/**
 * 入力項目とUIコンポーネントを繋ぐ
 */
abstract class InputController extends LocalInputController {
	final InputSelectActivity activity;

	InputController(final InputSelectActivity activity, final SourceType input) {
		super(input);
		this.activity = activity;
	}

	/**
	 * This is the inverse of the inherited availability, and InputItem.isEnabled treats an inactive
	 * controller as enabled.
	 */
	final boolean isInactive() {
		return !super.isAvailable();
	}

	public abstract boolean isEnabled();
	void onHide() {}
	void onShow() {}

	public abstract void onSelected();

	/**
	 * Changes redraw the select screen's bar.
	 */
	public final void notifyChanged() {
		activity.refreshBar();
	}
}
