/*
 * Forwards each reply for its command to Fy13Avr.parseStt unchanged; all parsing and storing
 * happen there.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class StateResponseHandler extends CommandHandler2 {
   final Fy13Avr control;
   StateResponseHandler(final Fy13Avr control, String command) {
      super(command);
      this.control = control;
   }

   @Override
   public final void handle(String response) {
      this.control.parseStt(response);
   }
}
