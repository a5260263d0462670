/*
 * Holds one model's receiver description: a name, a channel record, the input function table and
 * list, feature switches, four level ranges and a 25-slot flag array. Every constructor ends in
 * the three-argument one. That constructor starts all four ranges at ScaleRange.DEFAULT. When no
 * input list is given, it falls back to the default table and list.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.ScaleRange;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionTable;

public class AvrSettings {
	/**
	 * Built by the no-argument constructor, so its name is null, its channel record is empty and
	 * it uses the default input list. Its non-final fields can be reassigned, and any change shows
	 * wherever DEFAULT is read.
	 */
	public static final AvrSettings DEFAULT = new AvrSettings();

	public final String name;
	public final CategoryRecord channelId;
	public final InputFunctionTable functionTable;
	public final InputFunctionList inputCode;
	public boolean zone2Enabled;
	public boolean zone3Enabled;
	public boolean hdmiEnabled;
	public boolean tunerEnabled;
	public boolean playbackEnabled;
	public boolean volumeEnabled;
	public boolean muteAvailable;
	public boolean dimmerEnabled;
	public boolean sleepEnabled;
	public boolean networkEnabled;
	public boolean speakerEnabled;
	public boolean surroundEnabled;
	public boolean bluetoothEnabled;
	public boolean airplayEnabled;
	public boolean flag15;
	public boolean flag16;
	public ScaleRange levelRange;
	public ScaleRange gainRange;
	public ScaleRange bassRange;
	public ScaleRange trebleRange;
	public final boolean[] flags;

	public AvrSettings() {
		this(new CategoryRecord(""));
	}
	private AvrSettings(CategoryRecord channelId) {
		this(null, channelId, null);
	}
	public AvrSettings(InputFunctionList list, CategoryRecord channelId, String description) {
		levelRange = ScaleRange.DEFAULT;
		gainRange = ScaleRange.DEFAULT;
		bassRange = ScaleRange.DEFAULT;
		trebleRange = ScaleRange.DEFAULT;
		// All 25 slots start false.
		flags = new boolean[25];
		this.name = description;
		this.channelId = channelId;
		// A null list gives InputFunctionTable.DEFAULT here and InputFunctionList.defaultList on
		// the next line, so neither field is ever null.
		functionTable = list != null ? list.getTable() : InputFunctionTable.DEFAULT;
		inputCode = list == null ? InputFunctionList.defaultList : list;
	}
}
