/*
 * Forwards each reply for its command to AvrControl.parseVsp unchanged; all parsing and storing
 * happen there.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ModeResponseHandler extends CommandHandler2 {
   final AvrControl control;
   ModeResponseHandler(final AvrControl control, String command) {
      super(command);
      this.control = control;
   }

   @Override
   public final void handle(String response) {
      this.control.parseVsp(response);
   }
}
