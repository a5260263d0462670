/*
 * Forwards each reply for its command to AvrControl.parseLayer unchanged; all parsing and storing
 * happen there.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class SpeakerStatusHandler extends CommandHandler2 {
   final AvrControl control;
   SpeakerStatusHandler(final AvrControl control, String command) {
      super(command);
      this.control = control;
   }

   @Override
   public final void handle(String response) {
      this.control.parseLayer(response);
   }
}
