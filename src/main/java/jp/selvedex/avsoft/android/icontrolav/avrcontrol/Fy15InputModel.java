/*
 * Configures ExtendedModelConfig for Fy15 after the superclass constructor: level range 0 to 81,
 * volume and mute enabled, and flag 24 set.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

class Fy15InputModel extends ExtendedModelConfig {
	Fy15InputModel(InputFunctionList model, CategoryRecord binding,
			String pkgName, ListeningModeTable modeMap) {
		super(model, binding, pkgName, modeMap);
		levelRange = Fy15Avr.defaultConfig;
		volumeEnabled = true;
		muteAvailable = true;
		flags[24] = true;
	}
}
