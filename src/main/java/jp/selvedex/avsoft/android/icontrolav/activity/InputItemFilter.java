package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionFilter;

/**
 * InputFunctionFilter - accepts the input functions that can be selected in the main zone.
 */
final class InputItemFilter implements InputFunctionFilter {
	@Override
	public final boolean matches(final Object element) {
		final InputFunctionEntry entry = (InputFunctionEntry)element;
		// Accepted only if the input is not shown only when selected, not hidden on demo while offline,
		// selectable in the main zone, and either has an item or a code the main zone knows.
		return !InputSources.getOutput(entry.getDefinition()).shownOnlyInSelected && !(BaseActivity.isOfflineMode()
						&& InputSources.getOutput(entry.getDefinition()).hiddenOnDemo) && Sources.MAIN_STATE
						.getSourceFor(entry.getDefinition()).isSelectable()
						&& (entry.asItem() != null || Sources.MAIN_STATE.isEntryEnabled(entry.asCode()));
	}
}
