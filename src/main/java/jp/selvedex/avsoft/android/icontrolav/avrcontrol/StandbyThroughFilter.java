/*
 * Predicate for searching input function entries. It accepts an entry when the commandCode of the
 * options looked up for the entry's definition equals the param of the StandbyThrough value given
 * at construction.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionPredicate;

final class StandbyThroughFilter implements InputFunctionPredicate {
   final Fy13Avr avr;
   private final AvrConst.StandbyThrough standbyThrough;
   StandbyThroughFilter(final Fy13Avr avr, AvrConst.StandbyThrough standbyThrough) {
      this.avr = avr;
      this.standbyThrough = standbyThrough;
   }

   @Override
   public final boolean matches(Object item) {
      InputFunctionEntry entry = (InputFunctionEntry)item;
      // The casts assume every item is an InputFunctionEntry holding a CodedFunctionDefinition;
      // anything else throws ClassCastException.
      return this.avr.getFunctionTable().getFunctionOptions((CodedFunctionDefinition)entry.getDefinition()).commandCode == this.standbyThrough.param;
   }
}
