/*
 * A SourceState built with byte 3 whose answers mostly come live from CommandManager and the AVR
 * status fields prefixed zone4, while its level, lock and switch queries are fixed. Nothing is
 * cached, so each getter reflects the status object at call time.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;
import jp.selvedex.avsoft.android.icontrolav.common.ScaleRange;

final class Zone4Source extends SourceState {
   Zone4Source() {
      super((byte)3);
   }

   /**
    * isDefaultZone and isDefaultSource are always true, and isSwitchable, isMonitorable, isStandby
    * and isFixed are always false, whatever the status says.
    */
   @Override
   public final boolean isDefaultZone() {
      return true;
   }

   @Override
   public final boolean isPlayable() {
      return CommandManager.getInstance().isPlayable();
   }

   /**
    * Every float level check here (this one, supportsLevel and supportsMuteFloat) answers false,
    * consistent with the zero min, max, step and offset below.
    */
   @Override
   public final boolean hasFloatLevel(float level) {
      return false;
   }

   /**
    * The index-based checks (function, input, output, configurable, selected) pass the same index
    * straight to CommandManager, while isLocked and isDefaultIndex are fixed at false.
    */
   @Override
   public final boolean isFunctionEnabled(int index) {
      return CommandManager.getInstance().isFunctionEnabled(index);
   }

   @Override
   public final boolean supportsLevel(int index, float level) {
      return false;
   }

   /**
    * The controller argument is ignored; the answer is the shared status.mainOutput flag.
    */
   @Override
   public final boolean isMainOutput(AvrController controller) {
      return CommandManager.getInstance().getAvrState().status.mainOutput;
   }

   @Override
   public final boolean isSecondaryAvailable() {
      return CommandManager.getInstance().isSecondaryAvailable();
   }

   @Override
   public final boolean supportsMuteFloat(float level) {
      return false;
   }

   @Override
   public final boolean isInputEnabled(int index) {
      return CommandManager.getInstance().isInputEnabled(index);
   }

   @Override
   public final boolean isRecordable() {
      return CommandManager.getInstance().isRecordable();
   }

   @Override
   public final boolean isSelectedIndex(int index) {
      return CommandManager.getInstance().isSelectedIndex(index);
   }

   @Override
   public final boolean isPairable() {
      return CommandManager.getInstance().isPairable();
   }

   @Override
   public final boolean isOutputEnabled(int index) {
      return CommandManager.getInstance().isOutputEnabled(index);
   }

   @Override
   public final boolean isSwitchable() {
      return false;
   }

   @Override
   public final boolean isConfigurable(int index) {
      return CommandManager.getInstance().isConfigurable(index);
   }

   @Override
   public final boolean isMonitorable() {
      return false;
   }

   @Override
   public final boolean isLocked(int index) {
      return false;
   }

   @Override
   public final boolean isStandby() {
      return false;
   }

   @Override
   public final boolean isDefaultIndex(int index) {
      return false;
   }

   @Override
   public final boolean isFixed() {
      return false;
   }

   @Override
   public final boolean isTunable() {
      return CommandManager.getInstance().getAvrState().status.tunable;
   }

   @Override
   public final byte getMode() {
      return 0;
   }

   @Override
   public final float getMinLevel() {
      return 0.0F;
   }

   @Override
   public final float getMaxLevel() {
      return 0.0F;
   }

   @Override
   public final float getStepLevel() {
      return 0.0F;
   }

   @Override
   public final float getOffsetLevel() {
      return 0.0F;
   }

   /**
    * Power, height, input and rows are raw ints from the zone4 status fields, passed through
    * unchanged.
    */
   @Override
   public final int getPowerState() {
      return CommandManager.getInstance().getAvrState().status.zone4Power;
   }

   @Override
   public final int getHeight() {
      return CommandManager.getInstance().getAvrState().status.zone4Height;
   }

   @Override
   public final int getInputIndex() {
      return CommandManager.getInstance().getAvrState().status.zone4Input;
   }

   @Override
   public final int getRows() {
      return CommandManager.getInstance().getAvrState().status.zone4Rows;
   }

   /**
    * The label is recomputed on each call: HDZONE while the status reports isHdZone, otherwise
    * Zone4.
    */
   @Override
   public final String getLabel() {
      return CommandManager.getInstance().getAvrState().status.isHdZone() ? "HDZONE" : "Zone4";
   }

   /**
    * For example, an active state with selectable sources and zone4Visibility 0 is hidden, and an
    * inactive state is never visible.
    */
   @Override
   public final boolean isVisible() {
      // Must be active. If sources aren't selectable, that alone is enough; otherwise geometry
      // zone4Visibility must also equal 1.
      return this.isActiveNow() && (!CommandManager.getInstance().isSourceSelectable() || CommandManager.getInstance().getAvrState().status.zone4Visibility == 1);
   }

   @Override
   public final boolean isHidden() {
      return false;
   }

   @Override
   public final boolean isReadOnly() {
      return false;
   }

   @Override
   public final boolean isDefaultSource() {
      return true;
   }

   /**
    * Readiness rests only on isPoweredOn; the zone4Power value from getPowerState is not read
    * here.
    */
   @Override
   public final boolean isReady() {
      return this.isPoweredOn();
   }

   /**
    * The limit is read live from status.zone4VolumeLimit on each call, not from the config.
    */
   @Override
   public final int getVolumeLimit() {
      return CommandManager.getInstance().getAvrState().status.zone4VolumeLimit;
   }

   /**
    * The value is the config's trebleRange field, read from whatever getConfig returns at call
    * time.
    */
   @Override
   public final ScaleRange getColor() {
      // The volume range comes from this state's config, not from CommandManager.
      return this.getConfig().trebleRange;
   }
}
