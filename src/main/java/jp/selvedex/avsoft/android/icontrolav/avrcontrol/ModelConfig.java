/*
 * Base model switches on top of ListeningModeSettings. The constructor passes its arguments up,
 * then turns on dimmerEnabled, sleepEnabled, speakerEnabled and surroundEnabled. It also sets
 * flags 6, 12 to 19, 22 and 23 of the inherited array. ExtendedModelConfig adds to this set.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

public class ModelConfig extends ListeningModeSettings {
   ModelConfig(InputFunctionList inputList, CategoryRecord category, String packageName, ListeningModeTable table) {
      super(inputList, category, packageName, table);
      this.dimmerEnabled = true;
      this.sleepEnabled = true;
      this.speakerEnabled = true;
      this.surroundEnabled = true;
      // Each assignment only sets true, so their order has no effect.
      this.flags[6] = true;
      this.flags[12] = true;
      this.flags[13] = true;
      this.flags[14] = true;
      this.flags[15] = true;
      this.flags[16] = true;
      this.flags[17] = true;
      this.flags[19] = true;
      this.flags[22] = true;
      this.flags[23] = true;
      this.flags[18] = true;
   }
}
