/*
 * Controls one receiver model over three-letter command frames: set methods send value-first
 * requests such as "1SVZ", query methods send "?SVZ", and parseXxx methods take code-first replies
 * such as "SVZ1", store the value in getDevice().status and notify the AvrListener items. The
 * constructor builds fifteen CommandHandler2 objects and passes them to registerHandlers. The AUB
 * feature frame is rebuilt from status on every change: buildFlags reads the known bits,
 * applyDefaults fills the unknown ones from the supported array, and toBitString2 writes them out.
 * In demo mode, each set or query sends the reply frame it would get back instead, through
 * wrapper, so the same parse methods update status.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.StandbyThrough;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetting;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AvrStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.OutputMode;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.VideoStatus;
import org.calmelin.util.ObjectArray;

/**
 * Sends and parses three-letter command frames. Parsed values go to getDevice().status. In demo
 * mode, set and query calls send a response-shaped frame built from that status instead of a
 * request.
 */
public class AvrControl extends Fy13Avr
	implements
		ValueListener,
		Readiness,
		RangeChecker,
		ValueChecker,
		BoolQuery
{
	public final static DeviceProvider NO_OP_LISTENER = new Fy14Provider();

	/**
	 * Codes returned by codeTable(): 0 through 41, then 44, 45 and 46. 42 and 43 are left out, so
	 * there are 45 entries in all.
	 */
	private static final ObjectArray codes;

	// 既定フラグ
	private final boolean[] supported;

	private final CommandSender2 helper2;

	// コマンドハンドラー定義
	/**
	 * SVZ コマンドハンドラー
	 */
	private final CommandHandler2 svzCommand;
	/**
	 * HDO コマンドハンドラー
	 */
	private final CommandHandler2 hdoCommand;
	/**
	 * STQ コマンドハンドラー
	 */
	private final CommandHandler2 stqCommand;
	/**
	 * STR コマンドハンドラー
	 */
	private final CommandHandler2 strCommand;
	/**
	 * SVL コマンドハンドラー
	 */
	private final CommandHandler2 svlCommand;
	/**
	 * STY コマンドハンドラー
	 */
	private final CommandHandler2 styCommand;
	/**
	 * STZ コマンドハンドラー
	 */
	private final CommandHandler2 stzCommand;
	/**
	 * SUA コマンドハンドラー
	 */
	private final CommandHandler2 suaCommand;
	/**
	 * SUB コマンドハンドラー
	 */
	private final CommandHandler2 subCommand;
	/**
	 * RPZ コマンドハンドラー
	 */
	private final CommandHandler2 rpzCommand;
	/**
	 * AUB コマンドハンドラー
	 */
	private final CommandHandler2 aubCommand;
	/**
	 * ATY コマンドハンドラー
	 */
	private final CommandHandler2 atyCommand;
	/**
	 * ATZ コマンドハンドラー
	 */
	private final CommandHandler2 atzCommand;
	/**
	 * VSP コマンドハンドラー
	 */
	private final CommandHandler2 vspCommand;
	/**
	 * SVG コマンドハンドラー
	 */
	protected final CommandHandler2 svgCommand;
	// テーブル本体
	/**
	 * CommandHandlerのテーブル
	 */
	private final ObjectArray commands;

	private final AvrCommands2 wrapper;

	AvrControl(
		AvrInfoProvider info,
		ExtendedModelConfig conf,
		RgcHandler comCoder,
		IndexedRouter response
	)	{
		// Uses a fresh RgCommands table and ControlSetModelC set; the other arguments pass through
		// unchanged.
		this(info, conf, comCoder, new RgCommands(), response, new ControlSetModelC());
	}

	AvrControl(
		AvrInfoProvider info,
		ExtendedModelConfig conf,
		RgcHandler comCoder,
		CommandTable comTable,
		IndexedRouter response,
		ControlSetBase set
	)	{
		super(info, conf, comCoder, comTable, response, set);

		// 後続処理で使用する初期状態定義
		final boolean[] flags = new boolean[42];
		flags[3] = true;
		flags[5] = true;
		flags[6] = true;
		flags[7] = true;
		flags[12] = true;
		flags[14] = true;
		flags[15] = true;
		flags[22] = true;
		flags[32] = true;
		supported = flags;
		helper2 = new CommandSender2();

		// コマンドハンドラの初期化
		svzCommand = new AttributeResponseHandler(this, "SVZ");
		hdoCommand = new DetailResponseHandler(this, "HDO");
		stqCommand = new StatusResponseHandler(this, "STQ");
		strCommand = new FeatureResponseHandler(this, "STR");
		svlCommand = new ParameterResponseHandler(this, "SVL");
		styCommand = new AvrControlHandler(this, "STY");
		stzCommand = new AvrControlHandler(this, "STZ");
		suaCommand = new AvrControlHandler(this, "SUA");
		subCommand = new AvrControlHandler(this, "SUB");
		rpzCommand = new PropertyResponseHandler(this, "RPZ");
		aubCommand = new ChannelMapHandler2(this, "AUB");
		atyCommand = new SettingResponseHandler(this, "ATY");
		atzCommand = new OptionResponseHandler(this, "ATZ");
		vspCommand = new ModeResponseHandler(this, "VSP");
		svgCommand = new SpeakerStatusHandler(this, "SVG");
		// registerHandlers runs last, after all fifteen handler fields are assigned and placed in
		// this table.
		commands = ObjectArray.of(new CommandHandler2[] {
			svzCommand, hdoCommand, stqCommand, strCommand, svlCommand,
			styCommand, stzCommand, suaCommand, subCommand, rpzCommand, aubCommand,
			atyCommand, atzCommand, vspCommand, svgCommand
		});
		// Demo branches reach status, buildFlags, applyDefaults and sendCommand2 through
		// wrapper.avr, and some use the wrapper's own sendXxx methods.
		wrapper = new AvrCommands2(this, (byte)0);

		// コマンドハンドラーを登録
		registerHandlers(commands);
	}

	// 後続処理で使用するコード定義
	static {
		codes = ObjectArray.of(new Byte[] {
			0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
			10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
			20, 21, 22, 23, 24, 25, 26, 27, 28, 29,
			30, 31, 32, 33, 34, 35, 36, 37, 38, 39,
			40, 41, 44, 45, 46
		});
	}

	/**
	 * Sends the full AUB frame with one bit changed, through a ListItem and sendItem rather than
	 * sendCommand2. Unlike sendFlag, it recomputes bit 32 from bits 33 to 35 when vsp is 1.
	 * Example: with vsp 1 and bits 33 and 34 off, onSstChanged(1) sets bit 35, so bit 32 turns on
	 * too, and character 35 of the frame (3 + 32) becomes '0'.
	 */
	private void updateFlag(final byte index, final int bitset) {
		boolean on = (bitset != 0);
		boolean[] flags = applyDefaults(buildFlags());
		setFlag(flags, index, on);

		// Only vsp exactly 1 triggers the recompute; vsp 0 keeps bit 32 as buildFlags forced it
		// (on), and vsp -1 keeps the supported default.
		if (1 == getDevice().status.vsp) {
			on = getFlag(flags, (byte)34)
				|| getFlag(flags, (byte)35)
				|| getFlag(flags, (byte)33);
			setFlag(flags, (byte)32, on);
		}

		ListItem list = new ListItem();
		list.entries.add(toBitString2(flags));
		sendItem(list);
	}

	/**
	 * Accepts only a four-character frame: the code plus one digit at index 3. Example: "SVZ1"
	 * stores 1, while "SVZ2", "SVZx" or "SVZ10" leave status untouched and notify no one.
	 */
	void parseSvz(final String line) {
		if (line.length() != 4)
			return;

		int value;
		switch (parseIntOrDefault(line.substring(3, 4), -1)) {
		case 0: value = 0; break;
		case 1: value = 1; break;
		default: value = -1; break;
		}

		if (-1 == value)
			return;

		// the HDMI out assignment (0 main, 1 HDZONE), as the settings screen and the zone 4 label read it
		getDevice().status.svz = getDevice().status.hdmiOut = (byte)value;
		// Listeners hear of the change only while connected; status is updated either way.
		if (connected && items != null) {
			for (final AvrListener item : (List<AvrListener>) items) {
				item.onSvzChanged();
			}
		}
	}

	/**
	 * Returns the sendCommand2 result. Bit 32 is not recomputed here, so it stays as buildFlags
	 * and applyDefaults left it.
	 */
	private boolean sendFlag(final byte index, final boolean bitset) {
		boolean[] flags = applyDefaults(buildFlags());
		setFlag(flags, index, bitset);

		// コマンドラインを組み立てて送出
		final String frame = toBitString2(flags);
		final boolean good = sendCommand2(frame);

		return good;
	}

	/**
	 * Digit 1 stores 4 and digit 2 stores 8; any other digit, or text that fails to parse, stores
	 * 0 instead of being ignored, so listeners are always notified when connected. Example: "HDO2"
	 * stores 8, and queryHdo later answers "HDO2" again.
	 */
	void parseHdo(final String line) {
		if (line.length() != 4)
			return;

		int value = 4;
		switch (parseIntOrDefault(line.substring(3, 4), -1)) {
		case 1: break;
		case 2: value = 8; break;
		default: value = 0; break;
		}

		getDevice().status.hdmiZoneBits = (byte)value;
		if (connected && items != null) {
			for (final AvrListener item : (List<AvrListener>) items) {
				item.onHdmiOutputChanged();
			}
		}
	}

	/**
	 * Only 0 and 1 pass; any other input becomes -1, which %01d prints as "-1".
	 */
	static private int toSvzValue(final int value) {
		switch (value) {
		case 0:
			return 0;
		case 1:
			return 1;
		default:
			return -1;
		}
	}

	/**
	 * Looks only at bits 2 and 3 of value. Example: 5 & 0xc is 4, giving 1; 8 gives 2; 0 and 12
	 * both give 3. This reverses parseHdo, which stores 4 for 1 and 8 for 2.
	 */
	static private int toHdoValue(final int value) {
		switch (value & 0xc) {
		case 4:
			return 1;
		case 8:
			return 2;
		default:
			return 3;
		}
	}

	/**
	 * Only 0 and 1 pass; anything else becomes -1.
	 */
	static private int toSvlValue(final int value) {
		switch (value) {
		case 0:
			return 0;
		case 1:
			return 1;
		default:
			return -1;
		}
	}

	/**
	 * Returns a fresh 50-entry array with bit n set when its status field is nonzero. An unknown
	 * field (-1) is nonzero, so it sets its bit here too; applyDefaults then replaces those bits.
	 * Bits 12 and 15 are always on. Bits 0, 4, 11, 17 to 21, 23 to 31, 37 and 42 to 49 are never
	 * set here, so toBitString2 writes '1' for them.
	 */
	final boolean[] buildFlags() {
		final AvrStatus status = getDevice().status;
		final boolean[] r = new boolean[50];
		for (int p = 0; p < r.length; p++) r[p] = false;

		if (0 != status.aubBit1)
			setFlag(r, (byte)1, true);
		if (0 != status.aubBit2)
			setFlag(r, (byte)2, true);
		if (0 != status.aubBit3)
			setFlag(r, (byte)3, true);
		// One status field drives all three bits 5, 6 and 7 together.
		if (0 != status.aubBits5to7) {
			setFlag(r, (byte)5, true);
			setFlag(r, (byte)6, true);
			setFlag(r, (byte)7, true);
		}
		if (0 != status.aubBit8)
			setFlag(r, (byte)8, true);
		if (0 != status.aubBit9)
			setFlag(r, (byte)9, true);
		if (0 != status.aubBit10)
			setFlag(r, (byte)10, true);

		setFlag(r, (byte)12, true);

		if (0 != status.aubBit13)
			setFlag(r, (byte)13, true);
		if (0 != status.atz)
			setFlag(r, (byte)14, true);

		setFlag(r, (byte)15, true);

		if (0 != status.aubBit16)
			setFlag(r, (byte)16, true);

		// For this bit the unknown value is handled differently: -1 leaves it off, and
		// applyDefaults replaces it only when the field is -2.
		if (-1 != status.aubBit22)
			setFlag(r, (byte)22, true);

		if (0 != status.aubBit33)
			setFlag(r, (byte)33, true);
		if (0 != status.aubBit34)
			setFlag(r, (byte)34, true);
		if (0 != status.aubBit35)
			setFlag(r, (byte)35, true);
		if (0 != status.aubBit36)
			setFlag(r, (byte)36, true);

		// With vsp 0, bit 32 is forced on. Otherwise (1, or -1 before any VSP reply) it is the OR
		// of bits 33, 34 and 35. Example: vsp 1 with only aubBit33 set gives bit 32 on. When vsp
		// is -1, applyDefaults later overwrites bit 32 with supported[32].
		if (0 == getDevice().status.vsp) {
			setFlag(r, (byte)32, true);
		}
		else {
			boolean on = getFlag(r, (byte)34)
				|| getFlag(r, (byte)35)
				|| getFlag(r, (byte)33);
			setFlag(r, (byte)32, on);
		}

		if (0 != status.aubBit38)
			setFlag(r, (byte)38, true);

		if (0 != status.aubBit39)
			setFlag(r, (byte)39, true);

		// Value 1 sets bit 40 and value 2 sets bit 41; 0, -1 or any other value leaves both off.
		if (1 == status.aubBits40And41)
			setFlag(r, (byte)40, true);
		if (2 == status.aubBits40And41)
			setFlag(r, (byte)41, true);

		return r;
	}

	/**
	 * Maps 0 and 1 to themselves; any other value returns -1 and is then sent as "-1ATY".
	 */
	static int toAtyValue(final int value) {
		switch (value) {
		case 0: return 0;
		case 1: return 1;
		}

		return -1;
	}

	/**
	 * Like toAtyValue, but also accepts 2, matching the three values parseAtz stores.
	 */
	static int toAtzValue(final int value) {
		switch (value) {
		case 0: return 0;
		case 1: return 1;
		case 2: return 2;
		}

		return -1;
	}

	/**
	 * Only 0 and 1 pass, the same values parseVsp stores; anything else returns -1.
	 */
	static int toVspValue(final int value) {
		switch (value) {
		case 0: return 0;
		case 1: return 1;
		}

		return -1;
	}

	/**
	 * Ids 0 to 3 match the id order parseStateValue passes to onStatusChanged; any other id
	 * returns null.
	 */
	private static String stateCode(final int id) {
		String code = null;
		switch (id) {
		case 0:
			code = "STY";
			break;

		case 1:
			code = "STZ";
			break;

		case 2:
			code = "SUA";
			break;

		case 3:
			code = "SUB";
			break;
		}

		return code;
	}

	/**
	 * Unlike the other single-digit parsers there is no length check here; a -1 from digitAt means
	 * no usable digit, and status stays unchanged.
	 */
	void parseStq(final String line) {
		final byte value = digitAt(line, 3);
		if (-1 == value)
			return;

		getDevice().status.hdmiSetup = value;
		if (connected && items != null) {
			for (final AvrListener item : (List<AvrListener>) items) {
				item.onStqChanged();
			}
		}
	}

	/**
	 * Works on a copy, so the array passed in is left as it was. A bit takes its supported default
	 * only while its status field holds the unknown marker: -1 for most fields, any negative for
	 * aubBit3, -2 for aubBit22, and -1 in vsp for bit 32. Example: with every field at -1, bit 3
	 * comes out on and bit 1 off; bit 22 stays off, because buildFlags skipped it and -1 is not
	 * -2.
	 */
	boolean[] applyDefaults(final boolean[] original) {
		final boolean[] modified = new boolean[original.length];
		for (int i = 0; i < modified.length; i++)
			modified[i] = original[i];

		final AvrStatus status = getDevice().status;

		if (-1 == status.aubBit1) {
			setFlag(modified, (byte)1, getFlag(supported, (byte)1));
		}
		if (-1 == status.aubBit2) {
			setFlag(modified, (byte)2, getFlag(supported, (byte)2));
		}
		if (status.aubBit3 < 0) {
			setFlag(modified, (byte)3, getFlag(supported, (byte)3));
		}
		if (-1 == status.aubBits5to7) {
			setFlag(modified, (byte)5, getFlag(supported, (byte)5));
		}
		if (-1 == status.aubBits5to7) {
			setFlag(modified, (byte)6, getFlag(supported, (byte)6));
		}
		if (-1 == status.aubBits5to7) {
			setFlag(modified, (byte)7, getFlag(supported, (byte)7));
		}
		if (-1 == status.aubBit8) {
			setFlag(modified, (byte)8, getFlag(supported, (byte)8));
		}
		if (-1 == status.aubBit9) {
			setFlag(modified, (byte)9, getFlag(supported, (byte)9));
		}
		if (-1 == status.aubBit10) {
			setFlag(modified, (byte)10, getFlag(supported, (byte)10));
		}
		if (-1 == status.aubBit13) {
			setFlag(modified, (byte)13, getFlag(supported, (byte)13));
		}
		if (-1 == status.atz) {
			setFlag(modified, (byte)14, getFlag(supported, (byte)14));
		}
		if (-1 == status.aubBit16) {
			setFlag(modified, (byte)16, getFlag(supported, (byte)16));
		}

		if (-2 == status.aubBit22) {
			setFlag(modified, (byte)22, getFlag(supported, (byte)22));
		}

		if (-1 == status.aubBit33) {
			setFlag(modified, (byte)33, getFlag(supported, (byte)33));
		}
		if (-1 == status.aubBit34) {
			setFlag(modified, (byte)34, getFlag(supported, (byte)34));
		}
		if (-1 == status.aubBit35) {
			setFlag(modified, (byte)35, getFlag(supported, (byte)35));
		}
		if (-1 == status.aubBit36) {
			setFlag(modified, (byte)36, getFlag(supported, (byte)36));
		}
		if (-1 == status.vsp) {
			setFlag(modified, (byte)32, getFlag(supported, (byte)32));
		}

		if (-1 == status.aubBit38) {
			setFlag(modified, (byte)38, getFlag(supported, (byte)38));
		}
		if (-1 == status.aubBit39) {
			setFlag(modified, (byte)39, getFlag(supported, (byte)39));
		}
		if (-1 == status.aubBits40And41) {
			setFlag(modified, (byte)40, getFlag(supported, (byte)40));
		}
		if (-1 == status.aubBits40And41) {
			setFlag(modified, (byte)41, getFlag(supported, (byte)41));
		}

		return modified;
	}

	// 真を '0'、偽を '1' として並べる
	static String toBitString2(boolean[] flags) {
		// The result is "AUB" plus one character per flag, so flag n is character 3 + n and a
		// 50-entry array gives 53 characters. Example: {true, false} gives "AUB01".
		String s = "AUB";

		for (int i = 0; i < flags.length; i++)
			s += (flags[i] ? '0' : '1');

		return s;
	}

	/**
	 * Same digitAt rule as parseStq: -1 leaves status.str unchanged.
	 */
	void parseStr(final String line) {
		final byte value = digitAt(line, 3);
		if (-1 == value)
			return;

		getDevice().status.str = value;
		if (connected && items != null) {
			for (final AvrListener item : (List<AvrListener>) items) {
				item.onStrChanged();
			}
		}
	}

	/**
	 * Same four-character, 0-or-1 rule as parseSvz; the value goes into status.networkStandby.
	 */
	void parseSvl(final String line) {
		if (line.length() != 4)
			return;

		int value;
		switch (parseIntOrDefault(line.substring(3, 4), -1)) {
		case 0: value = 0; break;
		case 1: value = 1; break;
		default: value = -1; break;
		}

		if (-1 == value)
			return;

		getDevice().status.networkStandby = (byte)value;
		if (connected && items != null) {
			for (final AvrListener item : (List<AvrListener>) items) {
				item.onSvlChanged();
			}
		}
	}

	/**
	 * Digits 0 to 3 are stored; any other digit or unparsable text sets value to 4, which is
	 * rejected before any field changes. Example: "RPZ2" sets rpz, currentZone and playZone to 2
	 * and calls onSourceIndexChanged(2).
	 */
	void parseRpz(final String line) {
		if (line.length() != 4)
			return;

		int value = 3;
		switch (parseIntOrDefault(line.substring(3, 4), -1)) {
		case 0: value = 0; break;
		case 1: value = 1; break;
		case 2: value = 2; break;
		case 3: break;
		default: value = 4; break;
		}

		if (4 == value)
			return;

		// the play zone, as the zones (SourceState.isMainZone) and the input screen read it
		getDevice().status.rpz = getDevice().status.currentZone = getDevice().status.playZone = (byte)value;
		if (connected && items != null) {
			for (final AvrListener item : (List<AvrListener>) items) {
				// the screens hear of the play zone as the zone (source) index
				item.onSourceIndexChanged(value);
			}
		}
	}

	/**
	 * Accepts only "ATY0" or "ATY1"; every other frame is ignored.
	 */
	void parseAty(final String line) {
		if (line.length() != 4)
			return;

		int value;
		switch (parseIntOrDefault(line.substring(3, 4), -1)) {
		case 0: value = 0; break;
		case 1: value = 1; break;
		default: value = -1; break;
		}

		if (-1 == value)
			return;

		getDevice().status.aty = (byte)value;
		if (connected && items != null) {
			for (final AvrListener item : (List<AvrListener>) items) {
				item.onAtyChanged();
			}
		}
	}

	/**
	 * Accepts digits 0 to 2, the same range toAtzValue sends.
	 */
	void parseAtz(final String line) {
		if (line.length() != 4)
			return;

		int value;
		switch (parseIntOrDefault(line.substring(3, 4), -1)) {
		case 0: value = 0; break;
		case 1: value = 1; break;
		case 2: value = 2; break;
		default: value = -1; break;
		}

		if (-1 == value)
			return;

		getDevice().status.atz = (byte)value;
		if (connected && items != null) {
			for (final AvrListener item : (List<AvrListener>) items) {
				item.onAtzChanged();
			}
		}
	}

	/**
	 * The stored vsp decides how buildFlags and updateFlag compute AUB bit 32, so a VSP reply
	 * changes the next AUB frame sent.
	 */
	void parseVsp(final String line) {
		if (line.length() != 4)
			return;

		int value;
		switch (parseIntOrDefault(line.substring(3, 4), -1)) {
		case 0: value = 0; break;
		case 1: value = 1; break;
		default: value = -1; break;
		}

		if (-1 == value)
			return;

		getDevice().status.vsp = (byte)value;
		if (connected && items != null) {
			for (final AvrListener item : (List<AvrListener>) items) {
				item.onVspChanged();
			}
		}
	}

	/**
	 * The line must be at least seven characters: a three-letter code and four digits at indices 3
	 * to 6. Anything after index 6 is ignored. Example: "STY0123" stores sty = 123 and calls
	 * onStatusChanged(0). Any other prefix is parsed but stored nowhere. This notification checks
	 * items but not connected.
	 */
	void parseStateValue(final String line) {
		if (line.length() < 7)
			return;

		final int value = parseIntOrDefault(line.substring(3, 7), -1);
		if (value == -1)
			return;

		int id;
		if (line.startsWith("STY")) {
			getDevice().status.sty = value;
			id = 0;
		} else if (line.startsWith("STZ")) {
			getDevice().status.stz = value;
			id = 1;
		} else if (line.startsWith("SUA")) {
			getDevice().status.sua = value;
			id = 2;
		} else if (line.startsWith("SUB")) {
			getDevice().status.sub = value;
			id = 3;
		} else {
			id = -1;
		}

		if (id != -1 && items != null) {
			for (final AvrListener item : (List<AvrListener>) items) {
				item.onStatusChanged(id);
			}
		}
	}

	@Override
	protected String getAstCode() {
		// The result is "AST" followed by 55 digits, 58 characters in all, which is the minimum
		// validateAst accepts and reaches the last field parseAst reads. The aubBit33 to aubBit36
		// digits land at indices 50 to 53, which parseAst reads as crossOver, surroundLeft,
		// surroundRight and surroundBack. The aubBit16 digit at 54 becomes outputMode. A field of
		// -1 writes "0", because only exactly 1 writes "1" or "3".
		String code = "AST";
		switch (getDevice().status.modelType) {
		case 12:
			code += "1602111110001000000100000";
			break;
		case 27:
			code += "1602111110001000011100000";
			break;
		case 33:
			code += "1602111110001000001100000";
			break;
		default:
			code += "1602111110001000000000000";
			break;
		}
		code += "1";
		code += "1";
		code += "1";
		code += "1";
		code += "1";
		code += "1";
		code += "0";
		code += "1";
		code += "1";
		code += "1";
		code += "1";
		code += "0";
		code += "0";
		code += "00000";
		code += "06";
		code += "32";
		code += (getDevice().status.aubBit33 == 1 ? "1" : "0" );
		code += (getDevice().status.aubBit34 == 1 ? "1" : "0" );
		code += (getDevice().status.aubBit35 == 1 ? "1" : "0" );
		code += (getDevice().status.aubBit36 == 1 ? "1" : "0" );
		code += (getDevice().status.aubBit16 == 1 ? "3" : "0" );
		code += "10" ;
		code += "0";

		return code;
	}

	@Override
	protected final void setPowerBit(int ph) {
		// Any nonzero ph turns AUB bit 3 on; 0 turns it off.
		sendFlag((byte)3, (ph != 0));
	}

	@Override
	protected final String getVstCode() {
		// Each of the three demo device ids gives 49 digits after "VST", 52 characters in all,
		// which is the length validateVst requires. The second and third ids build the same
		// digits, and the first differs only in the seventh piece ("12" rather than "07"). Any
		// other device id gets one fixed digit string.
		String code = "VST";

		if ("SC-XXXXX/DEMO1".equals(getDeviceId())) {

			code += "4";
			code += "07";
			code += "2";
			code += "1";
			code += "1";
			code += "5";
			code += "12";
			code += "2";
			code += "3";
			code += "4";
			code += "5";
			code += "12";
			code += "4";
			code += "11111";
			code += "07";
			code += "2";
			code += "10000";
			code += "09";
			code += "3";
			code += "11100";
			code += "04";
			code += "04";
			code += "07";
			code += "4";

			code += "11111";

		} else if ("VSX-XXXXX/DEMO2".equals(getDeviceId())) {

			code += "4";
			code += "07";
			code += "2";
			code += "1";
			code += "1";
			code += "5";
			code += "07";
			code += "2";
			code += "3";
			code += "4";
			code += "5";
			code += "12";
			code += "4";
			code += "11111";
			code += "07";
			code += "2";
			code += "10000";
			code += "09";
			code += "3";
			code += "11100";
			code += "04";
			code += "04";
			code += "07";
			code += "4";

			code += "11111";

		} else if ("VSX-XXXXX/DEMO3".equals(getDeviceId())) {

			code += "4";
			code += "07";
			code += "2";
			code += "1";
			code += "1";
			code += "5";
			code += "07";
			code += "2";
			code += "3";
			code += "4";
			code += "5";
			code += "12";
			code += "4";
			code += "11111";
			code += "07";
			code += "2";
			code += "10000";
			code += "09";
			code += "3";
			code += "11100";
			code += "04";
			code += "04";
			code += "07";
			code += "4";

			code += "11111";

		} else {
			code += "4072145061221011100000000000000000000000000000000";
		}
		return code;
	}

	@Override
	protected final void onInputChanged(int bitset) {
		// Like the other one-bit setters below, this turns any nonzero bitset into true and sends
		// the full frame through sendFlag.
		sendFlag((byte)8, (bitset != 0));
	}

	@Override
	protected final void onOutputChanged(int bitset) {
		sendFlag((byte)1, (bitset != 0));
	}

	@Override
	protected final void onModeChanged(int bitset) {
		sendFlag((byte)2, (bitset != 0));
	}

	@Override
	protected final void onTrChanged(int bitset) {
		sendFlag((byte)9, (bitset != 0));
	}

	@Override
	protected final void onBaChanged(int bitset) {
		sendFlag((byte)10, (bitset != 0));
	}

	@Override
	protected final void setAubBit13(int bitset) {
		sendFlag((byte)13, (bitset != 0));
	}

	@Override
	protected final void setAubBit36(int ph) {
		sendFlag((byte)36, (ph != 0));
	}

	/**
	 * Sends the two-digit place.param, value first in normal mode and code first in demo mode.
	 * Example: param 3 sends "03STU", or "STU03" in demo mode.
	 */
	public final boolean isStandbyThrough(StandbyThrough place) {
		boolean good = false;

		final int code = place.param;

		if (isDemoMode()) {
			final String line = String.format("STU%02d", new Object[] { code });
			good = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = String.format("%02dSTU", new Object[] { code });
			good = sendCommand(line);
		}

		return good;
	}

	@Override
	protected final void setAubBit39(int bitset) {
		sendFlag((byte)39, (bitset != 0));
	}

	@Override
	protected final void onSstChanged(int bitset) {
		// Goes through updateFlag rather than sendFlag, so bit 32 follows bits 33 to 35 when vsp
		// is 1; onSsxChanged and onVwdChanged do the same for bits 34 and 33.
		updateFlag((byte)35, bitset);
	}

	@Override
	public final boolean acceptIndex(int sec) {
		return CommandSender2.sendTimeCommand(this, sec);
	}

	/**
	 * Demo mode answers with the stored field as four digits, in the exact shape parseStateValue
	 * accepts. Example: id 0 with sty 123 sends "STY0123". Normal mode sends "?STY".
	 */
	public final boolean queryStateValue(final int value) {
		boolean good = false;

		final String suffix = stateCode(value);

		if (isDemoMode()) {
			final String line;
			int parsed = -1;

			switch (value) {
			case 0:
				parsed = wrapper.avr.getDevice().status.sty;
				break;
			case 1:
				parsed = wrapper.avr.getDevice().status.stz;
				break;
			case 2:
				parsed = wrapper.avr.getDevice().status.sua;
				break;
			case 3:
				parsed = wrapper.avr.getDevice().status.sub;
				break;
			}

			line = String.format("%s%04d", new Object[] {
				suffix,
				parsed
			});

			good = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = "?" + suffix;
			good = sendCommand(line);
		}

		return good;
	}

	/**
	 * Example: setSvz(1) sends "1SVZ", or "SVZ1" in demo mode, which parseSvz then stores as 1.
	 */
	public final boolean setSvz(final int isActive) {
		boolean result = false;
		final int value = toSvzValue(isActive);

		if (isDemoMode()) {
			final String line = String.format("SVZ%01d", new Object[] { value });
			result = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = String.format("%01dSVZ", new Object[] { value });
			result = sendCommand(line);
		}

		return result;
	}

	/**
	 * HO uses a two-letter code, and mapPowerState chooses the digit; demo mode hands the raw ph
	 * to wrapper.sendHo.
	 */
	public final boolean setHo(final int ph) {
		boolean result = false;

		if (isDemoMode()) {
			result = wrapper.sendHo(ph);
		}
		else {
			final String line = String.format("%01dHO", new Object[] { mapPowerState(ph) });
			result = sendCommand(line);
		}

		return result;
	}

	/**
	 * Example: setHdo(8) gives toHdoValue 2 and sends "2HDO". The reply "HDO2" makes parseHdo
	 * store 8 again.
	 */
	public final boolean setHdo(final int value) {
		final boolean result;

		if (isDemoMode()) {
			final String line = String.format("HDO%01d", new Object[] { toHdoValue(value) });
			result = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = String.format("%01dHDO", new Object[] { toHdoValue(value) });
			result = sendCommand(line);
		}

		return result;
	}

	/**
	 * toTriState picks the digit in normal mode; demo mode hands the raw bitset to
	 * wrapper.sendStq.
	 */
	public final boolean setStq(int bitset) {
		boolean result = false;

		if (isDemoMode()) {
			result = wrapper.sendStq(bitset);
		}
		else {
			final int value = toTriState(bitset);
			final String line = String.format("%01dSTQ", new Object[] { value });
			result = sendCommand(line);
		}

		return result;
	}

	public final boolean setStr(int bitset) {
		boolean result = false;

		if (isDemoMode()) {
			result = wrapper.sendStr(bitset);
		}
		else {
			final int value = toTriState(bitset);
			final String line = String.format("%01dSTR", new Object[] { value });
			result = sendCommand(line);
		}

		return result;
	}

	@Override
	protected final ObjectArray codeTable() {
		return codes;
	}

	public final boolean setStt(final int value) {
		final boolean result;

		if (isDemoMode()) {
			result = wrapper.sendStt(value);
		}
		else {
			final String line = String.format("%01dSTT", new Object[] { toTriState(value) });
			result = sendCommand(line);
		}

		return result;
	}

	/**
	 * In demo mode an unknown svz (-1) is answered as 1; most other demo queries answer an unknown
	 * value as 0, and queryAtz also uses 1.
	 */
	public final boolean querySvz() {
		boolean result = false;

		if (isDemoMode()) {
			final AvrCommands2 wrapper = this.wrapper;
			final byte flag = wrapper.avr.getDevice().status.svz;
			final int value = (-1 == flag ? 1 : flag);
			final String line = String.format("SVZ%01d", new Object[] { value });
			result = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = "?SVZ";
			result = sendCommand(line);
		}

		return result;
	}

	public final boolean setSvl(final int value) {
		boolean result = false;
		final int parsed = toSvlValue(value);

		if (isDemoMode()) {
			final String line = String.format("SVL%01d", new Object[] { parsed });
			result = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = String.format("%01dSVL", new Object[] { parsed });
			result = sendCommand(line);
		}

		return result;
	}

	/**
	 * Demo mode reverses parseHdo: the stored 4 or 8 is answered as digit 1 or 2.
	 */
	public final boolean queryHdo() {
		boolean result = false;

		if (isDemoMode()) {
			final AvrCommands2 wrapper = this.wrapper;
			final byte flag = wrapper.avr.getDevice().status.hdmiZoneBits;
			int value = 3;
			// A negative stored value is treated as 4 and answered as 1. Any other value that is not 4 or 8
			// gives 3.
			switch (flag < 0 ? (byte)4 : flag) {
			case 4: value = 1; break;
			case 8: value = 2; break;
			default: break;
			}
			final String line = String.format("HDO%01d", new Object[] { value });
			result = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = "?HDO";
			result = sendCommand(line);
		}

		return result;
	}

	public final boolean setRpz(final int value) {
		boolean result = false;

		if (isDemoMode()) {
			final String line = String.format("RPZ%01d", new Object[] { value });
			result = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = String.format("%01dRPZ", new Object[] { value });
			result = sendCommand(line);
		}

		return result;
	}

	/**
	 * An unknown hdmiSetup (-1) is answered as "STQ0"; any other stored value is sent as it is.
	 */
	public final boolean queryStq() {
		boolean result = false;

		if (isDemoMode()) {
			final AvrCommands2 wrapper = this.wrapper;
			final byte flag = wrapper.avr.getDevice().status.hdmiSetup;
			final int value = (-1 == flag ? 0 : flag);
			final String line = String.format("STQ%01d", new Object[] { value });
			result = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = "?STQ";
			result = sendCommand(line);
		}

		return result;
	}

	public final boolean setAty(final int value) {
		boolean result = false;

		if (isDemoMode()) {
			result = wrapper.sendAty(value);
		}
		else {
			final String line = String.format("%01dATY", new Object[] { toAtyValue(value) });
			result = sendCommand(line);
		}

		return result;
	}

	public final boolean queryStr() {
		boolean result = false;

		if (isDemoMode()) {
			final AvrCommands2 wrapper = this.wrapper;
			final byte flag = wrapper.avr.getDevice().status.str;
			final int value = (-1 == flag ? 0 : flag);
			final String line = "STR" + String.format("%01d", new Object[] { value });
			result = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = "?STR";
			result = sendCommand(line);
		}

		return result;
	}

	public final boolean setAtz(final int value) {
		boolean result = false;

		if (isDemoMode()) {
			result = wrapper.sendAtz(value);
		}
		else {
			final String line = String.format("%01dATZ", new Object[] { toAtzValue(value) });
			result = sendCommand(line);
		}

		return result;
	}

	/**
	 * Status field stt is sent back as is, or as 0 while it is -1; the reply still goes through
	 * sendCommand2 like every demo answer.
	 */
	public final boolean queryStt() {
		boolean result = false;

		if (isDemoMode()) {
			final AvrCommands2 wrapper = this.wrapper;
			final byte flag = wrapper.avr.getDevice().status.stt;
			final int value = (-1 == flag ? 0 : flag);
			final String line = "STT" + String.format("%01d", new Object[] { value });
			result = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = "?STT";
			result = sendCommand(line);
		}

		return result;
	}

	public final boolean setVsp(final int value) {
		boolean result = false;

		if (isDemoMode()) {
			result = wrapper.sendVsp(value);
		}
		else {
			final String line = String.format("%01dVSP", new Object[] { toVspValue(value) });
			result = sendCommand(line);
		}

		return result;
	}

	public final boolean querySvl() {
		boolean result = false;

		if (isDemoMode()) {
			final AvrCommands2 wrapper = this.wrapper;
			final byte flag = wrapper.avr.getDevice().status.networkStandby;
			final int value = (-1 == flag ? 0 : flag);
			final String line = "SVL" + String.format("%01d", new Object[] { value });
			result = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = "?SVL";
			result = sendCommand(line);
		}

		return result;
	}

	@Override
	public final boolean isEnabled(final int value) {
		return ItemCommands.queryFca(this, value);
	}

	/**
	 * A stored 4 is answered as 0, so the reply stays within the 0 to 3 range parseRpz accepts;
	 * other values are sent unchanged.
	 */
	public final boolean queryRpz() {
		boolean result = false;

		if (isDemoMode()) {
			final AvrCommands2 wrapper = this.wrapper;
			final byte raw = wrapper.avr.getDevice().status.rpz;
			final int value = (4 == raw ? 0 : raw);
			final String line = String.format("RPZ%01d", new Object[] { value });
			result = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = "?RPZ";
			result = sendCommand(line);
		}

		return result;
	}

	@Override
	public final boolean isVisible(final int value) {
		return ItemCommands.queryFcb(this, value);
	}

	/**
	 * Demo mode builds the same frame sendFlag would send, with no bit changed, so the reply
	 * reflects the current status and the defaults.
	 */
	public final boolean queryAub() {
		boolean result = false;

		if (isDemoMode()) {
			final AvrCommands2 wrapper = this.wrapper;
			final boolean[] original = wrapper.avr.buildFlags();
			final boolean[] modified = wrapper.avr.applyDefaults(original);
			result = wrapper.avr.sendCommand2(toBitString2(modified));
		}
		else {
			result = sendCommand("?AUB");
		}

		return result;
	}

	public final boolean queryAty() {
		boolean result = false;

		if (isDemoMode()) {
			final AvrCommands2 wrapper = this.wrapper;
			final byte flag = wrapper.avr.getDevice().status.aty;
			final int value = (-1 == flag ? 0 : flag);
			final String line = String.format("ATY%01d", new Object[] { value });
			result = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = "?ATY";
			result = sendCommand(line);
		}

		return result;
	}

	@Override
	protected final void setAubBit22(int bitset) {
		// Same steps as sendFlag for bit 22, but the result of sendCommand2 is dropped.
		final boolean[] flags = applyDefaults(buildFlags());
		setFlag(flags, (byte)22, (bitset != 0));
		sendCommand2(toBitString2(flags));
	}

	@Override
	protected final void setAubBit38(int bitset) {
		sendFlag((byte)38, (bitset != 0));
	}

	@Override
	public final boolean isValidRange(final int value, final int option) {
		// Delegates to ItemCommands.setInputValue with this control and returns its result
		// unchanged.
		return ItemCommands.setInputValue(this, value, option);
	}

	public final boolean queryAtz() {
		boolean result = false;

		if (isDemoMode()) {
			final AvrCommands2 wrapper = this.wrapper;
			final byte flag = wrapper.avr.getDevice().status.atz;
			final int value = (-1 == flag ? 1 : flag);
			final String line = String.format("ATZ%01d", new Object[] { value });
			result = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = "?ATZ";
			result = sendCommand(line);
		}

		return result;
	}

	public final boolean queryVsp() {
		boolean result = false;

		if (isDemoMode()) {
			final AvrCommands2 wrapper = this.wrapper;
			final byte flag = wrapper.avr.getDevice().status.vsp;
			final int value = (-1 == flag ? 0 : flag);
			final String line = String.format("VSP%01d", new Object[] { value });
			result = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = "?VSP";
			result = sendCommand(line);
		}

		return result;
	}

	@Override
	public final boolean hasPendingWork() {
		return ItemCommands.requestGic(this);
	}

	/**
	 * %04d pads to four digits but does not cut longer ones, so 12345 gives five digits, while
	 * parseStateValue reads only the four after the code. Example: id 1 and value 45 send
	 * "0045STZ", or "STZ0045" in demo mode.
	 */
	public final boolean setStateValue(final int id, final int value) {
		boolean result = false;

		if (isDemoMode()) {
			final String line = String.format("%s%04d", new Object[] { stateCode(id), value });
			result = wrapper.avr.sendCommand2(line);
		}
		else {
			final String line = String.format("%04d%s", new Object[] { value, stateCode(id) });
			result = sendCommand(line);
		}

		return result;
	}

	@Override
	public final boolean check(final InputSource item, final int value) {
		return ItemCommands.sendInputText(this, item, value);
	}

	@Override
	protected final void setAubBit16(int ph) {
		sendFlag((byte)16, (ph != 0));
	}

	@Override
	public final boolean acceptName(final String name) {
		return CommandSender2.sendNameCommand(this, name);
	}

	/**
	 * Values 0 to 9 pass unchanged; any other value gives -1.
	 */
	@Override
	protected final int clampChannel(final int ph) {
		int v = -1;
		switch (ph) {
		case 0: v = 0; break;
		case 1: v = 1; break;
		case 2: v = 2; break;
		case 3: v = 3; break;
		case 4: v = 4; break;
		case 5: v = 5; break;
		case 6: v = 6; break;
		case 7: v = 7; break;
		case 8: v = 8; break;
		case 9: v = 9; break;
		}
		return v;
	}

	@Override
	protected final byte toByteIndex(int ph) {
		// Same 0 to 9 rule as clampChannel, with -1 for anything else, returned as a byte.
		int v = -1;
		switch (ph) {
		case 0: v = 0; break;
		case 1: v = 1; break;
		case 2: v = 2; break;
		case 3: v = 3; break;
		case 4: v = 4; break;
		case 5: v = 5; break;
		case 6: v = 6; break;
		case 7: v = 7; break;
		case 8: v = 8; break;
		case 9: v = 9; break;
		}
		return (byte)v;
	}

	/**
	 * Inverse of parseInputCode: 0 to 5 print as they are, 6, 7 and 8 print 10, 15 and 20, and -1
	 * prints 50. Any other value prints "-1".
	 */
	@Override
	protected final String formatInputCode(final byte phone) {
		int v = -1;
		switch (phone) {
		case -1: v = 50; break;
		case 0: v = 0; break;
		case 1: v = 1; break;
		case 2: v = 2; break;
		case 3: v = 3; break;
		case 4: v = 4; break;
		case 5: v = 5; break;
		case 6: v = 5 * 2; break;
		case 7: v = 5 * 3; break;
		case 8: v = 5 * 4; break;
		}

		// %02d pads single digits, so 3 gives "03", while 50 and -1 already have two characters.
		return String.format("%02d", new Object[] { v });
	}

	@Override
	protected SpeakerSetting getInputByIndex(final int v) {
		return SpeakerSetting.fromBasicCode(v);
	}

	@Override
	protected String getDemoParams(final int v) {

			// Only the three demo device ids yield a string. v outside 0 to 3 gives null, and the
			// third id has no case 2, so v 2 also gives null there.
			String code = null;

			if("SC-XXXXX/DEMO1".equals(getDeviceId())) {
				switch (v) {
				case 0:
					code = "1100112000100202020111121100000001110010000011000000000000000000";
						break;
				case 1:
					code = "0100112000100202020000000000000001000010000011000000000000000000";
						break;
				case 2:
					code = "0100112000100202020000000000000001000010000011000000000000000000";
						break;
				case 3:
					code = "0000102000100002000111121100000000110000000000000000000000000000";
						break;
				default:
					code = null;
				}
			} else if("VSX-XXXXX/DEMO2".equals(getDeviceId())) {
				switch (v) {
				case 0:
					code = "0100112000100002020111121100000001110010000011000000000000000000";
						break;
				case 1:
					code = "0100112000100002020000000000000001000010000011000000000000000000";
						break;
				case 2:
					code = "0100112000100002000000000000000001000000000000000000000000000000";
						break;
				case 3:
					code = "0000102000100002000111121100000000110000000000000000000000000000";
						break;
				default:
					code = null;
				}
			} else if("VSX-XXXXX/DEMO3".equals(getDeviceId())) {
				switch (v) {
				case 0:
					code = "0100112000000002020111121100000001100010000011000000000000000000";
						break;
				case 1:
					code = "0100112000000002000000000000000001000000000000000000000000000000";
						break;
				case 3:
					code = "0000102000000002000111121100000000100000000000000000000000000000";
						break;
				}
			}

		return code;
	}

	@Override
	protected final boolean validateAst(final String raw) {
		// Resets audioStatus only when the line is long enough. parseAst reads up to index 58, and
		// a shorter line would make substring throw StringIndexOutOfBoundsException.
		if (raw.length() < 58)
			return false;

		getDevice().status.audioStatus.reset();

		return true;
	}

	@Override
	protected void parseAst(final String line) {
		// The superclass parse runs first, then these fixed offsets fill audioStatus. An
		// unparsable integer field becomes -1, and an unparsable flag becomes false, because -1 >
		// 0 is false.
		super.parseAst(line);

		final AudioStatus audio = getDevice().status.audioStatus;
		audio.bass = parseIntOrDefault(line.substring(46, 48), -1);
		audio.treble = parseIntOrDefault(line.substring(48, 50), -1);
		audio.crossOver = (parseIntOrDefault(line.substring(50, 51), -1) > 0);
		audio.surroundLeft = (parseIntOrDefault(line.substring(51, 52), -1) > 0);
		audio.surroundRight = (parseIntOrDefault(line.substring(52, 53), -1) > 0);
		audio.surroundBack = (parseIntOrDefault(line.substring(53, 54), -1) > 0);
		audio.outputMode = OutputMode.fromCode(parseIntOrDefault(line.substring(54, 55), -1));
		audio.avSync = parseIntOrDefault(line.substring(55, 57), -1);
		audio.loudness = (parseIntOrDefault(line.substring(57, 58), -1) > 0);
	}

	@Override
	protected final boolean validateVst(final String raw) {
		// 52 characters is the length of the demo VST frames built by getVstCode.
		if (raw.length() < 52)
			return false;

		getDevice().status.videoStatus.reset();

		return true;
	}

	@Override
	protected final void parseVst(final String line) {
		super.parseVst(line);

		final VideoStatus vStatus = getDevice().status.videoStatus;

		// Two groups are read from the same line, starting at indices 32 and 44.
		parseAudioStatus(vStatus.sourceInfo, line, 32);
		parseAudioStatus(vStatus.audioInfo, line, 44);
	}

	/**
	 * Two-digit levels 0 to 5 map to themselves, 10, 15 and 20 map to 6, 7 and 8, and 50 maps to
	 * -1. Anything else, including unparsable text, gives -2. Example: "15" gives 7, and
	 * formatInputCode(7) gives "15".
	 */
	@Override
	protected final byte parseInputCode(final String frame) {
		// Starts at -1, so the case for 50 breaks out with -1 already in place.
		int value = -1;
		switch (parseIntOrDefault(frame, -1)) {
		case 0: value = 0; break;
		case 1: value = 1; break;
		case 2: value = 2; break;
		case 3: value = 3; break;
		case 4: value = 4; break;
		case 5: value = 5; break;
		case 10: value = 6; break;
		case 15: value = 7; break;
		case 20: value = 8; break;
		case 50: break;
		default: value = -2; break;
		}

		return (byte)value;
	}

	@Override
	protected final void setAubBits40And41(final int mode) {
		final ListItem list = new ListItem();

		// Mode 1 turns on only bit 40, mode 2 only bit 41, and anything else clears both, the same
		// coding buildFlags reads from aubBits40And41. Bit 32 is not recomputed here.
		final boolean[] base = applyDefaults(buildFlags());
		switch (mode) {
		case 1:
			setFlag(base, (byte)40, true);
			setFlag(base, (byte)41, false);
			break;
		case 2:
			setFlag(base, (byte)40, false);
			setFlag(base, (byte)41, true);
			break;
		default:
			setFlag(base, (byte)40, false);
			setFlag(base, (byte)41, false);
			break;
		}

		list.entries.add(toBitString2(base));
		sendItem(list);
	}

	/**
	 * 応答メッセージハンドラー
	 * @param line 応答メッセージフレーム
	 */
	protected final void parseLayer(final String line) {
		// Needs at least seven characters: a two-digit index at 3 to 4 and a two-digit value at 5
		// to 6, where values 0 to 5 are kept. Example: a line ending in "0204" stores layers[2] =
		// 4. An unparsable index is stored under key -1.
		if (line.length() < 7)
			return;

		final byte index = (byte)parseIntOrDefault(line.substring(3, 5), -1);
		int remote = 3;
		switch (parseIntOrDefault(line.substring(5, 7), -1)) {
		case 0: remote = 0; break;
		case 1: remote = 1; break;
		case 2: remote = 2; break;
		case 3: break;
		case 4: remote = 4; break;
		case 5: remote = 5; break;
		default: remote = -1; break;
		}

		if (-1 == remote)
			return;

		getDevice().status.layers.put(index, (byte)remote);

		if (!connected || items == null)
			return;
		for (final Object item : items) {
			// 通知処理なし
		}
	}

	@Override
	protected final void setAubBits5to7(final int bitset) {
		// One value sets or clears bits 5, 6 and 7 together, the same grouping buildFlags uses,
		// and the frame goes out through sendItem.
		final ListItem list = new ListItem();

		final boolean[] base = applyDefaults(buildFlags());
		boolean o = (bitset != 0);
		setFlag(base, (byte)5, o);
		setFlag(base, (byte)6, o);
		setFlag(base, (byte)7, o);

		list.entries.add(toBitString2(base));
		sendItem(list);
	}

	@Override
	protected final void onSsxChanged(int ph) {
		updateFlag((byte)34, ph);
	}

	@Override
	protected final void onVwdChanged(int ph) {
		updateFlag((byte)33, ph);
	}

}
