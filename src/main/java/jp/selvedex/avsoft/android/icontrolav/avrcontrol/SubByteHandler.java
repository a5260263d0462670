/*
 * Takes the digit at position 3 of the reply and stores it as status.subByte. When the controller
 * is connected and has listeners, each one hears onSubByteChanged.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class SubByteHandler extends CommandHandler2 {
   final Fy13Avr avr;
   SubByteHandler(final Fy13Avr avr, String command) {
      super(command);
      this.avr = avr;
   }

   @Override
   public final void handle(String response) {
      byte value = Fy13Avr.digitAt(response, 3);
      // -1 from digitAt means no usable digit, so nothing is stored or announced.
      if(-1 != value) {
         this.avr.getDevice().status.subByte = value;
         if(this.avr.connected && this.avr.items != null) {
            Iterator iterator = this.avr.items.iterator();

            while(iterator.hasNext()) {
               AvrListener listener = (AvrListener)iterator.next();
               listener.onSubByteChanged();
            }

         }
      }
   }
}
