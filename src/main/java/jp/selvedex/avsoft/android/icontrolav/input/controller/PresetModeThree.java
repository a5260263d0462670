/*
 * An InputSource whose capabilities are the current AvrDevice's getAltOnOff profile, or
 * CapabilityProfile.restrictions without one; isEnabled defers to CommandManager unchanged.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile;

final class PresetModeThree extends InputSource {
   PresetModeThree(String first, String fourth, String fifth) {
      // Only three strings are taken, and null fills the second and third of the five string
      // positions.
      super(first, (String)null, (String)null, fourth, fifth, (byte)0);
   }

   @Override
   public final CapabilityProfile getFunctions() {
      AvrDevice device = CommandManager.getInstance().getCommand(AvrDevice.class);
      return device == null ? CapabilityProfile.restrictions : device.getAltOnOff();
   }

   @Override
   public final boolean isEnabled(int first, int second) {
      return CommandManager.getInstance().isEnabled(first, second);
   }
}
