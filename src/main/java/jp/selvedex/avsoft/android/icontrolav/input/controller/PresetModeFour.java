/*
 * An InputSource whose capabilities are the current AvrDevice's getExtOnOff profile, or
 * CapabilityProfile.restrictions when no AvrDevice is registered; isEnabled asks CommandManager
 * with the same two ints.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile;

final class PresetModeFour extends InputSource {
   PresetModeFour(String first, String second, String third, String fourth, String fifth) {
      super(first, second, third, fourth, fifth, (byte)0);
   }

   @Override
   public final CapabilityProfile getFunctions() {
      AvrDevice device = CommandManager.getInstance().getCommand(AvrDevice.class);
      // The null check keeps the capability query answerable before any AvrDevice is registered.
      return device == null ? CapabilityProfile.restrictions : device.getExtOnOff();
   }

   @Override
   public final boolean isEnabled(int first, int second) {
      return CommandManager.getInstance().isEnabled(first, second);
   }
}
