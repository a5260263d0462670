/*
 * Parses a fixed-layout reply into one listening-mode setting, stores it in commonSettings and
 * passes the same four values to each connected listener.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class ListeningModeParamHandler extends CommandHandler2 {
   final Fy13Avr avr;
   ListeningModeParamHandler(final Fy13Avr avr, String command) {
      super(command);
      this.avr = avr;
   }

   @Override
   public final void handle(String response) {
      // Layout: mode number at indices 3-4, parameter name at 5-7, type digit at 8 and a six-digit
      // value at 9-14; anything past index 14 is ignored. Fields that fail to parse become -1 and
      // are stored and passed on as is.
      if(response.length() >= 15) {
         byte mode = (byte)Fy13Avr.parseIntOrDefault(response.substring(3, 5), -1);
         String paramName = response.substring(5, 8);
         int paramType = Fy13Avr.parseIntOrDefault(response.substring(8, 9), -1);
         int paramValue = Fy13Avr.parseIntOrDefault(response.substring(9, 15), -1);
         this.avr.getDevice().status.commonSettings.setSetting(mode, paramName, paramType, paramValue);
         if(this.avr.connected && this.avr.items != null) {
            Iterator iterator = this.avr.items.iterator();

            while(iterator.hasNext()) {
               AvrListener listener = (AvrListener)iterator.next();
               listener.onListeningModeParamChanged(mode, paramName, paramType, paramValue);
            }
         }

      }
   }
}
