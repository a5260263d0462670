/*
 * Forwards each reply for its command to Fy13Avr.applyProgramCode unchanged; all parsing and
 * storing happen there.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ProgramCodeHandler extends CommandHandler2 {
   final Fy13Avr avr;
   ProgramCodeHandler(final Fy13Avr avr, String command) {
      super(command);
      this.avr = avr;
   }

   @Override
   public final void handle(String response) {
      this.avr.applyProgramCode(response);
   }
}
