/*
 * Decides per entry whether an input function may be offered for one source state, fixed at
 * construction.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceType;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionPredicate;

/**
 * InputFunctionPredicate accepting the input functions that are known and enabled for the given
 * source state.
 */
final class RemoconInputFilter implements InputFunctionPredicate {
	private final SourceState source;

	RemoconInputFilter(SourceState state) {
		source = state;
	}

	@Override
	public final boolean matches(final Object e) {
		final InputFunctionEntry element = (InputFunctionEntry)e;
		final SourceType input = source.getSourceFor(element.getDefinition());
		// The null test comes first, so the short-circuit keeps isEnabled from running when the
		// state has no source type for the definition; an entry passes only if the state enables
		// that entry and the source type is itself enabled.
		return input != null && source.isEntryEnabled(element) && input.isEnabled();
	}
}
