/*
 * Takes the digit at position 3 of the reply and stores it as status.byteParam. Once the
 * controller is connected and has a listener list, it tells each listener through
 * onByteParamChanged.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

final class ByteParamHandler extends CommandHandler2 {
   final Fy13Avr avr;
   ByteParamHandler(final Fy13Avr avr, String command) {
      super(command);
      this.avr = avr;
   }

   @Override
   public final void handle(String response) {
      byte value = Fy13Avr.digitAt(response, 3);
      // -1 means digitAt found no usable digit; the stored value then stays unchanged and no
      // listener is called.
      if(value != -1) {
         this.avr.getDevice().status.byteParam = value;
         if(this.avr.connected && this.avr.items != null) {
            Iterator iterator = this.avr.items.iterator();

            while(iterator.hasNext()) {
               AvrListener listener = (AvrListener)iterator.next();
               listener.onByteParamChanged();
            }
         }

      }
   }
}
