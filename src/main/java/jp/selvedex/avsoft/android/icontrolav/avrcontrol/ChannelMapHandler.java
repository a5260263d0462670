/*
 * Turns a reply holding one digit per channel code into status.selectedFlags, then tells connected
 * listeners through onChannelMapChanged. The codes come in order from the controller's codeTable,
 * and the digit for the i-th code sits at reply index 3 + i.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;
import org.calmelin.util.ObjectArray;

final class ChannelMapHandler extends CommandHandler2 {
   final Fy13Avr avr;
   ChannelMapHandler(final Fy13Avr avr, String command) {
      super(command);
      this.avr = avr;
   }

   @Override
   public final void handle(String response) {
      ObjectArray codes = this.avr.codeTable();
      // A reply shorter than three header characters plus one digit per code is ignored, which
      // keeps every substring below in range; with 5 codes, for example, the reply needs at least
      // 8 characters.
      if(response.length() >= codes.count() + 3) {
         // The flags are cleared before the loop, so a code ends up set only when this reply marks
         // it.
         this.avr.getDevice().status.clearSelectedFlags();
         boolean[] flags = this.avr.getDevice().status.selectedFlags;

         // one digit per channel code, 0 means the channel is set
         for(int i = 0; i < codes.count(); ++i) {
            int code = ((Byte)codes.get(i)).byteValue();
            int value = Fy13Avr.parseIntOrDefault(response.substring(3 + i, 4 + i), -1);
            boolean enabled;
            if(value == 0) {
               enabled = true;
            } else {
               enabled = false;
            }

            // Indexes the flags by the code's value, not by i, so every code must be below the
            // array length.
            flags[code] = enabled;
         }

         if(this.avr.connected && this.avr.items != null) {
            Iterator iterator = this.avr.items.iterator();

            while(iterator.hasNext()) {
               AvrListener listener = (AvrListener)iterator.next();
               listener.onChannelMapChanged();
            }

         }
      }
   }
}
