/*
 * An always-enabled source type whose input mode follows the current command object (ZONE2 for
 * AvrDevice, PRIMARY for BasicAvrProfile, NONE otherwise). Its selectability depends on the AVR
 * status and on whether the external properties allow the device's model suffix and code.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.BasicAvrProfile;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.DeviceIdentifier;
import jp.selvedex.avsoft.android.icontrolav.download.CheckVersionUp;

final class SpotifyRemoteSource extends SourceType {
   SpotifyRemoteSource(String name) {
      super(name);
   }

   /**
    * Reads the device identifier from the AVR state's info and asks CheckVersionUp's external
    * properties whether that model suffix and code pair is allowed.
    */
   private static boolean isUpdateAvailable() {
      DeviceIdentifier identifier = CommandManager.getInstance().getAvrState().info.getInputSourceType();
      return CheckVersionUp.getInstance().getExternalProperties().isAllowed(identifier.getModelSuffix(), identifier.getCode());
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }

   @Override
   public final InputSource getInputSource() {
      InputSource mode;
      if(CommandManager.getInstance().isCurrentCommand(AvrDevice.class)) {
         mode = InputSource.ZONE2;
      } else if(CommandManager.getInstance().isCurrentCommand(BasicAvrProfile.class)) {
         mode = InputSource.PRIMARY;
      } else {
         mode = InputSource.NONE;
      }

      return mode;
   }

   /**
    * A current BasicAvrProfile skips the updateAllowed check; otherwise status.updateAllowed must
    * be set. In both cases a true isUpdateAvailable makes the source unselectable, for example a
    * BasicAvrProfile with an allowed identifier gives false.
    */
   @Override
   public final boolean isSelectable() {
      boolean selectable;
      if(CommandManager.getInstance().isCurrentCommand(BasicAvrProfile.class)) {
         selectable = !isUpdateAvailable();
      } else if(CommandManager.getInstance().getAvrState().status.updateAllowed) {
         selectable = !isUpdateAvailable();
      } else {
         selectable = false;
      }

      return selectable;
   }
}
