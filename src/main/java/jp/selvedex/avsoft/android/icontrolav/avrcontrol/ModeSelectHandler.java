/*
 * Takes the two-digit number from a five-character reply and stores it as status.zeaInput, then
 * tells connected listeners through onModeSelectChanged.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class ModeSelectHandler extends CommandHandler2 {
   final Fy13Avr avr;
   ModeSelectHandler(final Fy13Avr avr, String command) {
      super(command);
      this.avr = avr;
   }

   @Override
   public final void handle(String response) {
      // Replies of any other length are ignored; characters 07 at indices 3-4 give 7, while a
      // four- or six-character reply is dropped.
      if(response.length() == 5) {
         int mode = Fy13Avr.parseIntOrDefault(response.substring(3, 5), -1);
         // Bad digits give -1. A mode is stored only if the device info has a matching input entry.
         if(this.avr.getDevice().info.getEntry(mode) != null) {
            this.avr.getDevice().status.zeaInput = mode;
            if(this.avr.connected && this.avr.items != null) {
               Iterator iterator = this.avr.items.iterator();

               while(iterator.hasNext()) {
                  AvrListener listener = (AvrListener)iterator.next();
                  listener.onModeSelectChanged();
               }
            }

         }
      }
   }
}
