/*
 * Reads the number after three header characters as a level, stores it as status.zgbLevel and
 * tells connected listeners through onLevelChanged.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class LevelHandler extends CommandHandler2 {
   final Fy13Avr avr;
   LevelHandler(final Fy13Avr avr, String command) {
      super(command);
      this.avr = avr;
   }

   @Override
   public final void handle(String response) {
      if(response.length() > 3) {
         // the receiver reports the level offset by 50
         float level = (float)(Fy13Avr.parseIntOrDefault(response.substring(3, response.length()), -1) - 50);
         // Keeps -10 to +10 after the offset, that is raw 40 to 60; raw 53 gives 3.0, and a parse
         // failure gives -51 and is dropped.
         if(level >= -10.0F && level <= 10.0F) {
            this.avr.getDevice().status.zgbLevel = level;
            if(this.avr.connected && this.avr.items != null) {
               Iterator iterator = this.avr.items.iterator();

               while(iterator.hasNext()) {
                  AvrListener listener = (AvrListener)iterator.next();
                  listener.onLevelChanged();
               }

            }
         }
      }
   }
}
