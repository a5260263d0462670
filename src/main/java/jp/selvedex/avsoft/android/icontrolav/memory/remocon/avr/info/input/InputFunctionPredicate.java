/*
 * Marker condition with no members beyond ObjectFilter, used by the list's coded-only queries.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

public interface InputFunctionPredicate extends ObjectFilter
{
}
