/*
 * A setting item for the sound setting. Writes go through AvrController2 when that is the current
 * command, and through the Fy13Avr otherwise. Devices that send no change notifications get an
 * explicit read-back. The SettingCallback added in collectHandlers passes reported values to
 * updateIndex, and applyDefault only queries, re-reading the device's value rather than writing
 * one.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

final class SoundSettingItem extends SettingItem {
   /**
    * One listener is kept per item, so the same object is added on every collectHandlers call.
    */
   private final AvrListener settingListener = new SettingCallback(this);

   SoundSettingItem(ItemConfig config, OptionSet options, int id) {
      super(config, options, id);
   }

   @Override
   public final void applyValue(int value) {
      if(SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
         SoundExpManager.getAvrController2().setAeq(value);
      } else {
         SoundExpManager.getFy13Avr().setSoundSetting(value);
      }

      // without change notifications the new value has to be read back
      if(!SoundExpManager.getCommandManager().getDevice().notifiesChanges()) {
         if(SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getAvrController2().queryAeq();
         } else {
            SoundExpManager.getFy13Avr().requestSoundSetting();
         }
      }

   }

   @Override
   protected final void collectHandlers(ArrayList handlers) {
      super.collectHandlers(handlers);
      // Added after the handlers collected by the superclass.
      handlers.add(this.settingListener);
   }

   @Override
   public final boolean isAvailable() {
      return SoundExpManager.getCommandManager().supportsSoundSetting();
   }

   @Override
   public final boolean isSelectable() {
      return this.isSettingLocked(1);
   }

   @Override
   public final boolean isModified() {
      // The item counts as modified when the current option's value differs from the value of off;
      // that result passes through isFlagSet with 1.
      return SoundExpManager.isFlagSet(1, this.getCurrentOption().value != SoundExpManager.off.value);
   }

   @Override
   public final void applyDefault() {
      if(SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
         SoundExpManager.getAvrController2().queryAeq();
      } else {
         SoundExpManager.getFy13Avr().requestSoundSetting();
      }

   }
}
