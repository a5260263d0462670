/*
 * Settings for a model that also carries a listening-mode table. The constructor passes the input
 * list, category record and description to AvrSettings, keeps the table, and sets airplayEnabled,
 * tunerEnabled and flag16 to true.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

public final class ListeningModeInfo extends AvrSettings {
	
	public final ListeningModeTable listeningModeTable;
	
	ListeningModeInfo(InputFunctionList list, CategoryRecord table, String description, ListeningModeTable modes) {
		super(list, table, description);
		listeningModeTable = modes;
		
		airplayEnabled = true;
	
		tunerEnabled = true;
		
		flag16 = true;
		
		flag16 = true;
	}
}
