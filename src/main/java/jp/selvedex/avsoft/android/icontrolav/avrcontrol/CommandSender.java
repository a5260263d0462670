/*
 * Builds command strings for a Fy13Avr and sends them through sendCommand2. One method sends the
 * whole selectedFlags array as a bit string after AUA. The others send a three-letter code plus
 * the digit from Fy13Avr.zoneIndex. Three of them (SST, SSX, VWD) then pass the value to the
 * controller's matching on...Changed hook, whether or not the send succeeded.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class CommandSender {
   final Fy13Avr avr;
   private CommandSender(final Fy13Avr avr) {
      this.avr = avr;
   }

   /**
    * The marker byte is ignored; it only gives this constructor a signature different from the
    * private one.
    */
   CommandSender(final Fy13Avr avr, byte marker) {
      this(avr);
   }

   /**
    * Sends all channel flags in one command: "AUA" followed by the bit string of selectedFlags.
    */
   public final boolean sendAllUpdate() {
      boolean[] flags = this.avr.getDevice().status.selectedFlags;
      String prefix = "AUA";
      // Bits follow the array order, so the receiver reads flag i at position 3 + i of the
      // command.
      String bits = Fy13Avr.toBitString(flags);
      String command = prefix + bits;
      return this.avr.sendCommand2(command);
   }

   public final boolean sendStatusTrigger(int value) {
      // %01d pads to at least one digit but never truncates, so a zone index of 10 or more makes
      // the command longer.
      String command = String.format("STJ%01d", new Object[]{Integer.valueOf(Fy13Avr.zoneIndex(value))});
      return this.avr.sendCommand2(command);
   }

   public final boolean sendSetupTrigger(int value) {
      String command = String.format("SST%01d", new Object[]{Integer.valueOf(Fy13Avr.zoneIndex(value))});
      boolean sent = this.avr.sendCommand2(command);
      // The hook runs after the send and receives the original value, not the zone index.
      this.avr.onSstChanged(value);
      return sent;
   }

   public final boolean sendSpecialTrigger(int value) {
      String command = String.format("SSX%01d", new Object[]{Integer.valueOf(Fy13Avr.zoneIndex(value))});
      boolean sent = this.avr.sendCommand2(command);
      this.avr.onSsxChanged(value);
      return sent;
   }

   public final boolean sendDisplayTrigger(int value) {
      String command = String.format("VWD%01d", new Object[]{Integer.valueOf(Fy13Avr.zoneIndex(value))});
      boolean sent = this.avr.sendCommand2(command);
      this.avr.onVwdChanged(value);
      return sent;
   }

   public final boolean sendZoneTrigger(int value) {
      String command = String.format("ZGA%01d", new Object[]{Integer.valueOf(Fy13Avr.zoneIndex(value))});
      return this.avr.sendCommand2(command);
   }
}
