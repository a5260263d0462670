/*
 * Takes the two digits of a five-character reply as the preset number, stores it in
 * status.presetNumber and tells connected listeners through onPresetChanged.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class PresetHandler extends CommandHandler2 {
   final Fy13Avr avr;
   PresetHandler(final Fy13Avr avr, String command) {
      super(command);
      this.avr = avr;
   }

   @Override
   public final void handle(String response) {
      // Since only indices 3-4 are read, a stored preset is at most 99; replies of other lengths
      // are ignored.
      if(response.length() == 5) {
         int preset = Fy13Avr.parseIntOrDefault(response.substring(3, 5), -1);
         // Any non-negative preset is stored without a range check here. A failed parse (-1)
         // is dropped.
         if(preset >= 0) {
            this.avr.getDevice().status.presetNumber = preset;
            if(this.avr.connected && this.avr.items != null) {
               Iterator iterator = this.avr.items.iterator();

               while(iterator.hasNext()) {
                  AvrListener listener = (AvrListener)iterator.next();
                  listener.onPresetChanged();
               }
            }

         }
      }
   }
}
