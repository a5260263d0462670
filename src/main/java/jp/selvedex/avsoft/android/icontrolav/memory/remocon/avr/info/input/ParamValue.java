/*
 * One value of a selector, with an optional controller that overrides the selector's own.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

final class ParamValue {
    final int value;
    final String controller;

    ParamValue(int value, String controller) {
        this.value = value;
        this.controller = controller;
    }
}
