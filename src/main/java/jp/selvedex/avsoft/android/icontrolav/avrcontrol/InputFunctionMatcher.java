/*
 * Predicate over input-function entries, bound to one AvrController. An entry matches when
 * Sources.MAIN_STATE allows the entry's definition for that controller.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionPredicate;

final class InputFunctionMatcher implements InputFunctionPredicate {

    final AvrController controller;

    InputFunctionMatcher(AvrController avrcontroller) {
        controller = avrcontroller;
    }

    @Override
    public final boolean matches(Object obj) {
        // The argument must be an InputFunctionEntry whose definition is a
        // CodedFunctionDefinition; any other object makes the casts throw ClassCastException.
        InputFunctionEntry inputfunctionentry = (InputFunctionEntry)obj;
        return Sources.MAIN_STATE.isAllowed((CodedFunctionDefinition)inputfunctionentry.getDefinition(), controller);
    }
}
