/*
 * An always-enabled source type whose input mode follows the current command object: ZONE_ALT when
 * an AvrDevice is current, PRIMARY for a BasicAvrProfile, and NONE otherwise.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.BasicAvrProfile;

final class AdapterPortSource extends SourceType {
   AdapterPortSource(String name) {
      super(name);
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }

   @Override
   public final InputSource getInputSource() {
      InputSource mode;
      // The AvrDevice check runs first, so it wins if both command checks would match.
      if(CommandManager.getInstance().isCurrentCommand(AvrDevice.class)) {
         mode = InputSource.ZONE_ALT;
      } else if(CommandManager.getInstance().isCurrentCommand(BasicAvrProfile.class)) {
         mode = InputSource.PRIMARY;
      } else {
         mode = InputSource.NONE;
      }

      return mode;
   }
}
