/*
 * Reads one digit after the three header characters, stores its inverse as status.polarity and
 * tells connected listeners through onPolarityChanged.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class PolarityHandler extends CommandHandler2 {
   final Fy13Avr avr;
   PolarityHandler(final Fy13Avr avr, String command) {
      super(command);
      this.avr = avr;
   }

   @Override
   public final void handle(String response) {
      if(response.length() > 3) {
         int polarity;
         // the receiver reports the inverse of the stored value
         switch(Fy13Avr.parseIntOrDefault(response.substring(3, 4), -1)) {
         case 0:
            polarity = 1;
            break;
         case 1:
            polarity = 0;
            break;
         default:
            return;
         }

         this.avr.getDevice().status.polarity = (byte)polarity;
         if(this.avr.connected && this.avr.items != null) {
            Iterator iterator = this.avr.items.iterator();

            while(iterator.hasNext()) {
               AvrListener listener = (AvrListener)iterator.next();
               listener.onPolarityChanged();
            }
         }

      }
   }
}
