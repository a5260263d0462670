/*
 * Maps one fixed feature number onto CommandManager calls: isAvailable picks the capability check,
 * applyValue sends the new value, and applyDefault asks the receiver for its current state.
 * applyValue calls applyDefault itself once the send is done, so each write is followed by a
 * read-back request unless the manager is suspended.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.Effectiveness;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

/**
 * A sound feature that CommandManager sets and reads back through its own members, picked by the
 * feature number. A feature that no controller here sends is never available, so its control stays
 * hidden.
 */
final class CommandSettingItem extends SettingItem {
   /**
    * These are the feature numbers for the constructor; NOT_SENT, or any value outside 1 to 6,
    * falls to the default branches, so nothing is sent or requested.
    */
   static final int NOT_SENT = 0, LOUDNESS = 1, DIALOG_ENHANCEMENT = 2, PQLS = 3, CENTER_LEVEL = 4, CENTER_SPREAD = 5, SOUND_RETRIEVER = 6;
   private final int feature;

   CommandSettingItem(ItemConfig config, OptionSet options, int feature) {
      super(config, options);
      this.feature = feature;
   }

   @Override
   public final boolean isAvailable() {
      CommandManager manager = SoundExpManager.getCommandManager();
      switch(this.feature) {
      case LOUDNESS:
         return manager.supportsLoudness();
      case DIALOG_ENHANCEMENT:
         return manager.supportsDialogEnhance();
      case PQLS:
         return manager.supportsPqls();
      case CENTER_LEVEL:
         // Center level has no supports check; it is available only while the current command set
         // is AvrController2.
         return manager.isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class);
      case CENTER_SPREAD:
         return manager.supportsEffectiveness();
      case SOUND_RETRIEVER:
         return manager.supportsSoundRetriever();
      default:
         return false;
      }
   }

   /**
    * Sets the value, then reads it back unless commands are suspended.
    */
   @Override
   public final void applyValue(int value) {
      CommandManager manager = SoundExpManager.getCommandManager();
      switch(this.feature) {
      case LOUDNESS:
         manager.sendLoudness(value);
         break;
      case DIALOG_ENHANCEMENT:
         manager.sendDialogEnhance(value);
         break;
      case PQLS:
         manager.setHdmiPqlsMode(value);
         break;
      case CENTER_LEVEL:
         manager.setCenterLevel(value);
         break;
      case CENTER_SPREAD:
         // The value becomes an Effectiveness flag: only a value equal to SoundExpManager.on.value
         // gives ON, and anything else gives OFF.
         manager.setEffectiveness(value == SoundExpManager.on.value ? Effectiveness.ON : Effectiveness.OFF);
         break;
      case SOUND_RETRIEVER:
         // Sound retriever writes through the shared SoundExpManager.soundRetriever item instead
         // of calling the manager directly.
         SoundExpManager.soundRetriever.applyValue(value);
         break;
      }
      if(!manager.isSuspended()) {
         this.applyDefault();
      }
   }

   @Override
   public final void applyDefault() {
      CommandManager manager = SoundExpManager.getCommandManager();
      switch(this.feature) {
      case LOUDNESS:
         manager.requestLoudness();
         break;
      case DIALOG_ENHANCEMENT:
         manager.requestDialogEnhance();
         break;
      case PQLS:
         manager.requestPqls();
         break;
      // CENTER_LEVEL has no case here, so setting it requests no read-back.
      case CENTER_SPREAD:
         manager.checkCenterSpread();
         break;
      case SOUND_RETRIEVER:
         manager.requestSoundRetriever();
         break;
      }
   }

   @Override
   public final boolean isSelectable() {
      return this.isSettingLocked(-1);
   }

   @Override
   public final boolean isModified() {
      return this.getCurrentOption().value != SoundExpManager.off.value;
   }
}
