package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionFilter;

/**
 * Filter that leaves each entry's decision to the activity's current option.
 */
final class InputSelectItemFilter implements InputFunctionFilter {
	InputSelectItemFilter(InputSelectActivity activity2) {
		activity = activity2;
	}
	
	final InputSelectActivity activity;

	@Override
	public final boolean matches(Object data) {
		// Data that is not an InputFunctionEntry throws ClassCastException here.
		final InputFunctionEntry entry = (InputFunctionEntry) data;
		// currentInputState is read on each match, so a changed state changes the result.
		return activity.currentInputState.isReady(entry);
	}
}
