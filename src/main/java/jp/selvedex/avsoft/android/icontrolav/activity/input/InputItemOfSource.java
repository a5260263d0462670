/*
 * List entry for a source row in the input selection list; select forwards to the InputController
 * that the activity maps to this definition. The entry counts as both selected and selectable only
 * while its SourceInfo definition equals the activity's selected output. It is always visible.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.SourceInfo;

final class InputItemOfSource extends InputItem {
	InputItemOfSource(final InputSelectActivity activity, final InputFunctionEntry input) {
		super(activity, input);
	}

	@Override
	public final void select() {
		getRow().onSelected();
	}

	@Override
	public final void onHide() {
		getRow().onShow();
	}

	@Override
	public final boolean isSelectable() {
		return ((SourceInfo)input.getDefinition()).equals(activity.getSelectedOutput());
	}

	@Override
	public final boolean isSelected() {
		return ((SourceInfo)input.getDefinition()).equals(activity.getSelectedOutput());
	}

	@Override
	public final boolean isVisible() {
		return true;
	}
}
