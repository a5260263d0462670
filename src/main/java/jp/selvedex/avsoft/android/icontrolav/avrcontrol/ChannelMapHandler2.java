/*
 * Same scheme as ChannelMapHandler, applied to AvrControl. A reply with one digit per codeTable
 * entry becomes status.channelFlags2, and connected listeners hear onChannelMap2Changed.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;
import org.calmelin.util.ObjectArray;

final class ChannelMapHandler2 extends CommandHandler2 {
   final AvrControl control;
   ChannelMapHandler2(final AvrControl control, String command) {
      super(command);
      this.control = control;
   }

   @Override
   public final void handle(String response) {
      ObjectArray codes = this.control.codeTable();
      // Replies shorter than the three header characters plus one digit per code are ignored,
      // which keeps the substrings in range.
      if(response.length() >= codes.count() + 3) {
         // The flags are reset first, so codes that this reply does not mark with 0 end up unset.
         this.control.getDevice().status.resetChannelFlags2();
         boolean[] flags = this.control.getDevice().status.channelFlags2;

         // one digit per channel code, 0 means the channel is set
         for(int i = 0; i < codes.count(); ++i) {
            // Example: with codes [4, 7] and the characters 01 from index 3, flags[4] becomes true
            // and flags[7] false.
            int code = ((Byte)codes.get(i)).byteValue();
            int value = AvrControl.parseIntOrDefault(response.substring(3 + i, 4 + i), -1);
            boolean enabled;
            if(value == 0) {
               enabled = true;
            } else {
               enabled = false;
            }

            flags[code] = enabled;
         }

         if(this.control.connected && this.control.items != null) {
            Iterator iterator = this.control.items.iterator();

            while(iterator.hasNext()) {
               AvrListener listener = (AvrListener)iterator.next();
               listener.onChannelMap2Changed();
            }

         }
      }
   }
}
