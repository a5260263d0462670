/*
 * Sends a two-digit number followed by MHL, so 7 becomes 07MHL. It sends only for numbers 0 to 99
 * while isConnected returns false; otherwise nothing is sent and false is returned.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class MhlChannelSelector extends SelectionCheck {
   final Fy13Avr avr;
   MhlChannelSelector(final Fy13Avr avr) {
      this.avr = avr;
   }

   @Override
   public final boolean check(int number) {
      boolean sent;
      if(number >= 0 && number <= 99 && !this.avr.isConnected()) {
         Fy13Avr target = this.avr;
         String command = String.format("%02dMHL", Integer.valueOf(number));
         sent = target.sendCommand(command);
      } else {
         sent = false;
      }

      return sent;
   }
}
