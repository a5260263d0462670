/*
 * Reads the single character at index 2 of the reply as the default profile number in
 * commonSettings, then tells connected listeners through onChannelIdChanged.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class ChannelIdHandler extends CommandHandler2 {
   final Fy13Avr avr;
   ChannelIdHandler(final Fy13Avr avr, String command) {
      super(command);
      this.avr = avr;
   }

   @Override
   public final void handle(String response) {
      if(response.length() >= 3) {
         // Unlike the digit handlers, this does not filter the -1 default; such a value is stored
         // and listeners are still told.
         byte channelId = (byte)Fy13Avr.parseIntOrDefault(response.substring(2, 3), -1);
         this.avr.getDevice().status.commonSettings.defaultProfile = channelId;
         if(this.avr.connected && this.avr.items != null) {
            Iterator iterator = this.avr.items.iterator();

            while(iterator.hasNext()) {
               AvrListener listener = (AvrListener)iterator.next();
               listener.onChannelIdChanged();
            }
         }

      }
   }
}
