/*
 * Extends the ModelConfig switches. After the base constructor has set its own, this turns on
 * hdmiEnabled, networkEnabled, zone3Enabled and bluetoothEnabled, plus three more entries of the
 * inherited flags array.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

public class ExtendedModelConfig extends ModelConfig {
   ExtendedModelConfig(InputFunctionList inputList, CategoryRecord category, String packageName, ListeningModeTable table) {
      super(inputList, category, packageName, table);
      this.hdmiEnabled = true;
      this.networkEnabled = true;
      this.zone3Enabled = true;
      this.bluetoothEnabled = true;
      // ModelConfig does not set indices 3, 20 and 21, so these add to its set rather than
      // overlapping it.
      this.flags[3] = true;
      this.flags[20] = true;
      this.flags[21] = true;
   }
}
