/*
 * A setting item available only while the AVR state's selected on/off choice is not on and the
 * command manager supports on/off; its selectability comes from isSettingLocked(10).
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class AvailabilityButton extends ItemSetting {

   AvailabilityButton(OptionSet options) {
      super(0, options);
   }

   @Override
   public final boolean isAvailable() {
      return !SoundExpManager.getAvrState().status.onOffChoices.selected.getState().isOn() && SoundExpManager.getCommandManager().supportsOnOffSetting();
   }

   @Override
   public final boolean isSelectable() {
      return this.isSettingLocked(10);
   }
}
