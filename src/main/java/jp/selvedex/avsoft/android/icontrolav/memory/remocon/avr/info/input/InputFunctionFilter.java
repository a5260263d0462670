/*
 * Marker filter with no members beyond ObjectFilter, passed to InputFunctionList.addFiltered.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

public interface InputFunctionFilter extends ObjectFilter
{
}
