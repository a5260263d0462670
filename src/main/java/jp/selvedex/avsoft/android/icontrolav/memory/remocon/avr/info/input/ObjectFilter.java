/*
 * Single-method predicate deciding whether a given object matches.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

public interface ObjectFilter {
    boolean matches(Object object);
}
