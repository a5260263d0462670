/*
 * Parses a trim reply made of three header characters, a three-character channel tag and a number.
 * It keeps levels only for the L__ and R__ tags and tells connected listeners which channel
 * changed: 0 for left, 1 for right.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class ChannelTrimHandler extends CommandHandler2 {
   final Fy13Avr avr;
   ChannelTrimHandler(final Fy13Avr avr, String command) {
      super(command);
      this.avr = avr;
   }

   @Override
   public final void handle(String response) {
      // At least one character must follow the tag, so the reply needs 7 or more characters.
      if(response.length() > 6) {
         String channel = response.substring(3, 6);
         int rawValue = Fy13Avr.parseIntOrDefault(response.substring(6, response.length()), -1);
         // Negative numbers, including the -1 parse default, are dropped before the offset is
         // applied.
         if(rawValue < 0) {
            return;
         }

         // the receiver reports the level offset by 50
         float level = (float)(rawValue - 50);
         // Only -12 to +12 after the offset is kept, that is raw 38 to 62; raw 55 gives 5.0, while
         // raw 70 gives 20 and is dropped.
         if(level < -12.0F || level > 12.0F) {
            return;
         }

         int channelIndex;
         if(channel.equalsIgnoreCase("L__")) {
            this.avr.getDevice().status.leftLevel = level;
            channelIndex = 0;
         } else {
            // Tags are compared ignoring case; any tag other than L__ or R__ stores nothing and
            // notifies no one.
            if(!channel.equalsIgnoreCase("R__")) {
               return;
            }

            this.avr.getDevice().status.rightLevel = level;
            channelIndex = 1;
         }

         if(this.avr.connected && this.avr.items != null) {
            Iterator iterator = this.avr.items.iterator();

            while(iterator.hasNext()) {
               AvrListener listener = (AvrListener)iterator.next();
               listener.onChannelChanged(channelIndex);
            }
         }

      }
   }
}
