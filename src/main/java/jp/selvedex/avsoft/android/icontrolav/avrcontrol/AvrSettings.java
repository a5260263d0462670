package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.ScaleRange;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionTable;

/**
 * Device settings. DEFAULT is a single shared instance, and its flags and ranges are public and
 * mutable, so a change made through it is seen by every user.
 */
public class AvrSettings {
	public static final AvrSettings DEFAULT = new AvrSettings();

	public final String name;
	public final CategoryRecord channelId;
	public final InputFunctionTable functionTable;
	public final InputFunctionList inputCode;
	public boolean flag1;
	public boolean flag2;
	public boolean flag3;
	public boolean flag4;
	public boolean flag5;
	public boolean flag6;
	public boolean flag7;
	public boolean flag8;
	public boolean flag9;
	public boolean flag10;
	public boolean flag11;
	public boolean flag12;
	public boolean flag13;
	public boolean flag14;
	public boolean flag15;
	public boolean flag16;
	public ScaleRange levelRange;
	public ScaleRange gainRange;
	public ScaleRange bassRange;
	public ScaleRange trebleRange;
	public final boolean[] flags;

	public AvrSettings() {
		// An empty channel id and a null name.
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
		// The array has 25 slots, all false at start.
		flags = new boolean[25];
		this.name = description;
		this.channelId = channelId;
		// A null list falls back to the default table and the default input list.
		functionTable = list != null ? list.getTable() : InputFunctionTable.DEFAULT;
		inputCode = list == null ? InputFunctionList.defaultList : list;
	}
}
