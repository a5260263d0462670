package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;

/**
 * Base for a row in the input select list; it holds the owning activity and the entry shown.
 */
abstract class InputItem {
	final InputSelectActivity activity;
	final InputFunctionEntry input;

	InputItem(final InputSelectActivity activity, final InputFunctionEntry input) {
		this.activity = activity;
		this.input = input;
	}

	public boolean isEnabled() {
		// && binds tighter than ||, so this is (selectable and not selected) or (shown on sub zones
		// and a sub zone selected) or the controller is inactive; the last test runs only when the
		// first two fail. The cast assumes a coded entry, the only kind that asks.
		return !InputSources.getOutput(input.getDefinition()).unselectable && !isSelected()
			|| !InputSources.getInputInfo((CodedFunctionDefinition) input.getDefinition()).hiddenOnSubZone
				&& !Sources.MAIN_STATE.equals(InputSelectActivity.getCurrentSource())
			|| getRow().isInactive();
	}

	/**
	 * The controller that the activity's map holds for this definition's source.
	 */
	public final InputController getRow() {
		return InputSelectActivity.findInputController(activity, input.getDefinition());
	}

	public abstract void select();
	public abstract void onHide();
	public abstract boolean isSelectable();
	public abstract boolean isSelected();
	public abstract boolean isVisible();
}
