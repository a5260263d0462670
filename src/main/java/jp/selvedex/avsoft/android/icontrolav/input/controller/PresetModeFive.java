/*
 * An InputSource whose capabilities come from the current BasicAvrProfile, or
 * CapabilityProfile.restrictions when none is registered; isEnabled defers to CommandManager with
 * the same two ints.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.BasicAvrProfile;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CapabilityProfile;

final class PresetModeFive extends InputSource {
   PresetModeFive(String first, String third, String fourth, String fifth) {
      // Null is passed in the second of the five string positions.
      super(first, (String)null, third, fourth, fifth, (byte)0);
   }

   @Override
   public final CapabilityProfile getFunctions() {
      BasicAvrProfile profile = CommandManager.getInstance().getCommand(BasicAvrProfile.class);
      return profile == null ? CapabilityProfile.restrictions : profile.getCapabilities();
   }

   @Override
   public final boolean isEnabled(int first, int second) {
      return CommandManager.getInstance().isEnabled(first, second);
   }
}
