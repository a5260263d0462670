/*
 * Predicate matching input-function entries whose value equals the integer given to the
 * constructor; the controller is stored beside it.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionPredicate;

final class ZoneIdMatcher implements InputFunctionPredicate {

    final AvrController controller;

    private final int zoneId;

    ZoneIdMatcher(AvrController avrcontroller, int i) {
        controller = avrcontroller;
        zoneId = i;
    }

    @Override
    public final boolean matches(Object obj) {
        // Exact int comparison: with zoneId 2, only entries whose getValue().value is 2 match.
        return ((InputFunctionEntry)obj).getValue().value == zoneId;
    }
}
