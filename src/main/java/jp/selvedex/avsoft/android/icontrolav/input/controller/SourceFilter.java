/*
 * Predicate that getInputEntry passes to findFirst; it accepts an entry only when the entry is not
 * active and this zone's matchesDefinition accepts its definition.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

/**
 * Accepts the input entries that the given zone can select.
 */
final class SourceFilter implements jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionPredicate
{
    final SourceState source;

    SourceFilter(SourceState source)
    {
        this.source = source;
    }

    @Override
    public final boolean matches(Object entry)
    {
        return this.source.isSelectableEntry((jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry) entry);
    }
}
