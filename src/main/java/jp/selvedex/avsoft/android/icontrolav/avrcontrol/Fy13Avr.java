/*
 * Drives one receiver family over a text protocol built from short command keys. The constructor
 * builds one CommandHandler2 per response key, collects them in handlers, sends the RGK query and
 * then registers the handlers. Send methods branch on isConnected(). When it is true they build
 * "KEY<value>" from the matching field of getDevice().status and pass it to
 * sender.avr.sendCommand2. Otherwise they send a query "?KEY" or a set form "<value>KEY" through
 * sendCommand. The apply and parse methods here, and the handler classes, check response text,
 * write getDevice().status and call each AvrListener in items when connected is set and items is
 * non-null.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.common.Measurement;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionEntry;
import org.calmelin.util.ObjectArray;

public class Fy13Avr
	extends AvrDevice
	implements CommandSource, ControlSetProvider, FeatureSetProvider {
	public static final DeviceProvider FACTORY = new Fy13Factory();

	/**
	 * codeIndex maps a code to its position in this list, and getFlag and setFlag use that
	 * position as the index into a flag array. Position is not always the code: 42 and 43 sit
	 * between 22 and 24, so code 24 is at position 21. The list has 37 entries.
	 */
	private static final ObjectArray CODES = ObjectArray.of(
	new Byte[] {
		Byte.valueOf((byte) 0),
		Byte.valueOf((byte) 1),
		Byte.valueOf((byte) 2),
		Byte.valueOf((byte) 3),
		Byte.valueOf((byte) 4),
		Byte.valueOf((byte) 5),
		Byte.valueOf((byte) 6),
		Byte.valueOf((byte) 7),
		Byte.valueOf((byte) 8),
		Byte.valueOf((byte) 9),
		Byte.valueOf((byte) 10),
		Byte.valueOf((byte) 11),
		Byte.valueOf((byte) 13),
		Byte.valueOf((byte) 15),
		Byte.valueOf((byte) 17),
		Byte.valueOf((byte) 18),
		Byte.valueOf((byte) 20),
		Byte.valueOf((byte) 21),
		Byte.valueOf((byte) 22),
		Byte.valueOf((byte) 42),
		Byte.valueOf((byte) 43),
		Byte.valueOf((byte) 24),
		Byte.valueOf((byte) 25),
		Byte.valueOf((byte) 26),
		Byte.valueOf((byte) 27),
		Byte.valueOf((byte) 28),
		Byte.valueOf((byte) 29),
		Byte.valueOf((byte) 30),
		Byte.valueOf((byte) 31),
		Byte.valueOf((byte) 33),
		Byte.valueOf((byte) 34),
		Byte.valueOf((byte) 35),
		Byte.valueOf((byte) 36),
		Byte.valueOf((byte) 38),
		Byte.valueOf((byte) 39),
		Byte.valueOf((byte) 40),
		Byte.valueOf((byte) 41)
	});

	/**
	 * Gives 0 → "L__" and 1 → "R__", and null for any other index. ZgeHandler matches these same
	 * three-character tags when it reads replies.
	 */
	private static String acceptIndex(int index) {
		String result = null;
		switch (index) {
			case 0:
				result = "L__";
				break;
			case 1:
				result = "R__";
				break;
		}
		return result;
	}

	/**
	 * Writes one character per element, "0" for true and "1" for false, so {true, false} gives
	 * "01".
	 */
	protected static String toBitString(boolean[] value) {
		String result = "";
		for (boolean item : value) {
			result += item ? "0" : "1";
		}
		return result;
	}

	/**
	 * Passes 0..6 through unchanged and returns -1 for anything else. The offline trigger forms
	 * format it with %01d, so target 7 gives "-1SST".
	 */
	static int zoneIndex(int index) {
		int result = -1;
		switch (index) {
			case 0:
				result = 0;
				break;
			case 1:
				result = 1;
				break;
			case 2:
				result = 2;
				break;
			case 3:
				result = 3;
				break;
			case 4:
				result = 4;
				break;
			case 5:
				result = 5;
				break;
			case 6:
				result = 6;
				break;
		}
		return result;
	}

	/**
	 * The value is clamped to -10..10, then 50 is added and the cast truncates toward zero. So 3.7
	 * → 53, -2.5 → 47 and 15 → 60. toGainCode below works the same way.
	 */
	private static int toBassCode(float value) {
		if (value > 10.0f) {
			value = 10.0f;
		}
		else if (value < -10.0f) {
			value = -10.0f;
		}
		return (int)(50.0f + value);
	}

	private static int toGainCode(float value) {
		if (value > 10.0f) {
			value = 10.0f;
		}
		else if (value < -10.0f) {
			value = -10.0f;
		}
		return (int)(50.0f + value);
	}

	/**
	 * The value is clamped to -12..12, giving codes 38..62. For example, -15 → -12 → 38.
	 * toWideCode below does the same.
	 */
	private static int toSpeakerCode(float value) {
		if (value > 12.0f) {
			value = 12.0f;
		}
		else if (value < -12.0f) {
			value = -12.0f;
		}
		return (int)(50.0f + value);
	}

	private static int toWideCode(float value) {
		if (value > 12.0f) {
			value = 12.0f;
		}
		else if (value < -12.0f) {
			value = -12.0f;
		}
		return (int)(50.0f + value);
	}

	private final RgkQuery rgkQuery;

	private final CommandHandler2 stjHandler;

	private final CommandHandler2 stuHandler;

	private final CommandHandler2 auaHandler;

	private final CommandHandler2 sstHandler;

	private final CommandHandler2 ssxHandler;

	private final CommandHandler2 vwdHandler;

	private final CommandHandler2 zgaHandler;

	private final CommandHandler2 zgbHandler;

	private final CommandHandler2 zgcHandler;

	private final CommandHandler2 zgeHandler;

	private final CommandHandler2 zheHandler;

	private final CommandHandler2 zepHandler;

	private final CommandHandler2 zeaHandler;

	private final CommandHandler2 ghhHandler;

	private final CommandHandler2 sssHandler;

	private final CommandHandler2 mcHandler;

	/** STT, the X-Curve that setDepth and sendDepth send (and, on the FY14 ECO screen, HDMI ARC). */
	private final CommandHandler2 sttHandler;

	/**
	 * The array handed to registerHandlers at the end of the constructor.
	 */
	private final ObjectArray handlers;

	/**
	 * Connected-path sends go through sender.avr, and the trigger and update sends go through
	 * sender itself.
	 */
	private final CommandSender sender;

	/**
	 * Uses RgCommands as the command table and ControlSetModelB as the control set.
	 */
	Fy13Avr(AvrInfoProvider device, ModelConfig config, RgcHandler rgcHandler, RouterBase router) {
		this(device, config, rgcHandler, new RgCommands(), router, new ControlSetModelB());
	}

	Fy13Avr(AvrInfoProvider device, ModelConfig config, RgcHandler rgcHandler, CommandTable commandTable, RouterBase router, ControlSetBase controlSet) {
		// The superclass is set up first, because each handler and the sender take this as their
		// owner.
		super(device, config, rgcHandler, commandTable, router, controlSet);
		rgkQuery = new RgkQuery();
		stjHandler = new ByteParamHandler(this, "STJ");
		stuHandler = new InputCodeHandler(this, "STU");
		auaHandler = new ChannelMapHandler(this, "AUA");
		sstHandler = new ProgramCodeHandler(this, "SST");
		ssxHandler = new InputByteHandler(this, "SSX");
		vwdHandler = new OutputByteHandler(this, "VWD");
		zgaHandler = new SubByteHandler(this, "ZGA");
		zgbHandler = new LevelHandler(this, "ZGB");
		zgcHandler = new ZgcHandler(this, "ZGC");
		zgeHandler = new ZgeHandler(this, "ZGE");
		zheHandler = new ChannelTrimHandler(this, "ZHE");
		zepHandler = new PolarityHandler(this, "ZEP");
		zeaHandler = new ModeSelectHandler(this, "ZEA");
		ghhHandler = new PresetHandler(this, "GHH");
		sssHandler = new ListeningModeParamHandler(this, "SSS");
		mcHandler = new ChannelIdHandler(this, "MC");
		sttHandler = new StateResponseHandler(this, "STT");
		handlers = ObjectArray.of(
		new CommandHandler2[] {
			stjHandler,
			stuHandler,
			auaHandler,
			sstHandler,
			ssxHandler,
			vwdHandler,
			zgaHandler,
			zgbHandler,
			zgcHandler,
			zgeHandler,
			zheHandler,
			zepHandler,
			zeaHandler,
			ghhHandler,
			sssHandler,
			mcHandler,
			sttHandler
		});
		sender = new CommandSender(this, (byte) 0);
		// The query goes out after the handlers and sender exist and before registerHandlers runs.
		rgkQuery.sendRgkQuery(this);
		registerHandlers(handlers);

	}

	/**
	 * The index is zero-padded to two digits, then a "0" marker and the input's default name follow. Index 3
	 * with code "AB" gives "RGB030AB".
	 */
	@Override
	protected final String getParamText(int index) {
		String code = getFunctionTable().findFunction(index).name;
		return "RGB" + String.format("%02d", index) + "0" + code;
	}

	@Override
	protected final String formatParam(int index, String code) {
		// Same layout as getParamText, but with a "1" marker and the caller's code. Index 3 with
		// "AB" gives "RGB031AB".
		return "RGB" + String.format("%02d", index) + "1" + code;
	}

	/**
	 * Overridable, so a subclass can supply another code order. codeIndex, getFlag and setFlag all
	 * read through this method.
	 */
	protected ObjectArray codeTable() {
		return CODES;
	}

	private int codeIndex(byte code) {
		return codeTable().indexOf(Byte.valueOf(code));
	}

	/**
	 * Keeps 97, caps anything above 16 at 16 and passes every other value through, negatives
	 * included. For example, 20 → 16 and -3 → -3.
	 */
	@Override
	protected final byte clampIndex(int index) {
		byte result;
		if (index == 97) {
			result = (byte)97;
		}
		else if (index > 16) {
			result = (byte)16;
		}
		else {
			result = (byte)index;
		}
		return result;
	}

	/**
	 * Unlike clampIndex, out-of-range values map to -1 instead of being capped. Only 0..16 and 97
	 * come through unchanged.
	 */
	@Override
	protected final byte clampLevel(int index) {
		byte result;
		if (index < 0) {
			result = -1;
		}
		else if (index == 97) {
			result = (byte) 97;
		}
		else if (index > 16) {
			result = -1;
		}
		else {
			result = (byte) index;
		}
		return result;
	}

	/**
	 * The tasks are queued in this order, the power query (?P) first, as the FY13 queue begins.
	 */
	@Override
	CommandQueue createState() {
		return new CommandQueue(this, new CommandTask[]{
			state, primaryPage, handler0, handler1, handler2, handler3, secondaryPage, inputSelector
		});
	}

	@Override
	protected String getDemoParams(int index) {
		String params = null;
		if ("SC-XXXXX/DEMO1".equals(getDeviceId())) {
			switch (index) {
			case 0:
				params = "1100112000101202020111121100000001100010000011000000000000000000";
				break;
			case 1:
				params = "0100112000100202020000000000000001000010000011000000000000000000";
				break;
			case 2:
				params = "0100112000100202020000000000000001000010000011000000000000000000";
				break;
			case 3:
				params = "0000102000100002000111110100000000000000000000000000000000000000";
				break;
			}
		}
		else if ("VSX-XXXXX/DEMO2".equals(getDeviceId())) {
			switch (index) {
			case 0:
				params = "0100112000100002020111111100000001000010000011000000000000000000";
				break;
			case 1:
				params = "0100112000100002020000000000000001000010000011000000000000000000";
				break;
			case 2:
				params = "0100112000100002000000000000000001000000000000000000000000000000";
				break;
			}
		}
		else if ("VSX-XXXXX/DEMO3".equals(getDeviceId())) {
			switch (index) {
			case 0:
				params = "0100112000000002020111111100000001000010000011000000000000000000";
				break;
			case 1:
				params = "0100112000000002020000000000000001000010000011000000000000000000";
				break;
			}
		}
		return params;
	}

	protected final boolean getFlag(boolean[] target, byte parameter) {
		// Reads the slot at the code's position in codeTable, so target needs more slots than that
		// position. Code 41, the last entry, needs all 37.
		return target[codeIndex(parameter)];
	}

	@Override
	protected String getVstCode() {
		return "SC-XXXXX/DEMO1".equals(getDeviceId()) ? "VST40721450612210111000009211111000011400001" : "VSX-XXXXX/DEMO2".equals(getDeviceId()) ? "VST40721450612210111000009211111000000000000" : "VSX-XXXXX/DEMO3".equals(getDeviceId()) ? "VST40721450612210111000000000000000000000000" : "VST40721450612210111000000000000000000000000";
	}

	@Override
	public final boolean isSourceReady() {
		// Asks the through mode (?RGK), whose parser the constructor registers.
		return RgkQuery.checkRgk(this);
	}

	@Override
	protected final boolean isSupported2() {
		return true;
	}

	@Override
	public final SelectionCheck getHandle() {
		return new MhlChannelSelector(this);
	}

	@Override
	protected final void onByteChanged(byte value) {
		if (getDevice().info.hasInput(value) && getDevice().status.standbyThrough.isLast()) {
			getDevice().status.inputCode = value;
		}
	}

	// Hook for subclasses; no action by default.
	protected void onSstChanged(int zone) {
	}

	// Hook for subclasses; no action by default.
	protected void onSsxChanged(int zone) {
	}

	// Hook for subclasses; no action by default.
	protected void onVwdChanged(int zone) {
	}

	public final boolean sendAua() {
		// When connected, asks the sender for a full update instead of sending a single command.
		return isConnected() ? sender.sendAllUpdate() : sendCommand("?AUA");
	}

	public final boolean sendZea(int target) {
		// Target 5 gives "ZEA05" when connected, or "05ZEA" otherwise.
		return isConnected() ? sender.avr.sendCommand2(String.format("ZEA%02d", target)) : sendCommand(String.format("%02dZEA", target));
	}

	public final boolean setEqLevel(int channel, float dimension) {
		// Channel 0 at 3.4 dB goes through toSpeakerCode to 53, giving "ZGEL__53" or "L__53ZGE".
		return isConnected() ? sender.avr.sendCommand2(String.format("ZGE%s%02d", acceptIndex(channel), toSpeakerCode(dimension))) : sendCommand(String.format("%s%02dZGE", acceptIndex(channel), toSpeakerCode(dimension)));
	}

	public final boolean sendSsx() {
		boolean result;
		// A stored -1 means no value has been reported yet, so 0 is sent in its place. sendSst,
		// sendVwd and sendStj follow the same pattern, while sendZga falls back to 1.
		if (isConnected()) {
			byte target = getDevice().status.ssxInput;
			if (target == -1) {
				target = 0;
			}
			result = sender.avr.sendCommand2(String.format("SSX%01d", target));
		}
		else {
			result = sendCommand("?SSX");
		}
		return result;
	}

	public final boolean sendSst() {
		boolean result;
		if (isConnected()) {
			byte target = getDevice().status.programCode;
			if (target == -1) {
				target = 0;
			}
			result = sender.avr.sendCommand2(String.format("SST%01d", target));
		}
		else {
			result = sendCommand("?SST");
		}
		return result;
	}

	public final boolean sendSst(int target) {
		return isConnected() ? sender.sendSetupTrigger(target) : sendCommand(String.format("%01dSST", zoneIndex(target)));
	}

	public final boolean sendVwd() {
		boolean result;
		if (isConnected()) {
			byte target = getDevice().status.vwdValue;
			if (target == -1) {
				target = 0;
			}
			result = sender.avr.sendCommand2(String.format("VWD%01d", target));
		}
		else {
			result = sendCommand("?VWD");
		}
		return result;
	}

	public final boolean sendZga() {
		boolean result;
		if (isConnected()) {
			byte target = getDevice().status.zgaValue;
			if (target == -1) {
				target = 1;
			}
			result = sender.avr.sendCommand2(String.format("ZGA%01d", target));
		}
		else {
			result = sendCommand("?ZGA");
		}
		return result;
	}

	public final boolean sendStj() {
		boolean result;
		if (isConnected()) {
			byte target = getDevice().status.stjValue;
			if (target == -1) {
				target = 0;
			}
			result = sender.avr.sendCommand2("STJ" + String.format("%01d", target));
		}
		else {
			result = sendCommand("?STJ");
		}
		return result;
	}

	public final boolean sendZea() {
		boolean result;
		if (isConnected()) {
			int target = getDevice().status.zeaInput;
			// With no stored input, the code falls back to the zone-4 source entry. If that is
			// missing too, the method returns false without sending anything.
			if (target == -1) {
				InputFunctionEntry entry = Sources.ZONE4_STATE.getInputEntry();
				if (entry == null) {
					return false;
				}
				target = entry.getCode();
			}
			result = sender.avr.sendCommand2(String.format("ZEA%02d", target));
		}
		else {
			result = sendCommand("?ZEA");
		}
		return result;
	}

	public final boolean sendZep() {
		boolean result;
		if (isConnected()) {
			// Mode 0 sends "ZEP1" and every other mode sends "ZEP0".
			switch (getDevice().status.zepMode) {
			case 0:
				result = sender.avr.sendCommand2("ZEP1");
				break;
			default:
				result = sender.avr.sendCommand2("ZEP0");
				break;
			}
		}
		else {
			result = sendCommand("?ZEP");
		}
		return result;
	}

	public final boolean sendZep(int target) {
		// Only targets 0 and 1 send anything. Any other target leaves result false on both paths.
		boolean result = false;
		if (isConnected()) {
			switch (target) {
			case 0:
				result = sender.avr.sendCommand2("ZEP1");
				break;
			case 1:
				result = sender.avr.sendCommand2("ZEP0");
				break;
			}
		}
		else {
			switch (target) {
			case 0:
				result = sendCommand("ZEF");
				break;
			case 1:
				result = sendCommand("ZEO");
				break;
			}
		}
		return result;
	}

	public final boolean sendMc() {
		boolean result;
		if (isConnected()) {
			result = sender.avr.sendCommand2(String.format("MC%01d", getDevice().status.commonSettings.defaultProfile));
		}
		else {
			result = sendCommand("?MC");
		}
		return result;
	}

	public final boolean sendHome() {
		boolean result;
		if (isConnected()) {
			// Adds 50 to the stored level and truncates, without the clamp that sendZgbLevel
			// applies. A level of -3.0 sends "ZGB47".
			int level = (int)(50.0 + getDevice().status.zgbLevel);
			result = sender.avr.sendCommand2(String.format("ZGB%02d", level));
		}
		else {
			result = sendCommand("?ZGB");
		}
		return result;
	}

	public final boolean sendZgc() {
		boolean result;
		if (isConnected()) {
			// ZgcHandler stores only levels from -10 to 10, so a level taken from a reply sends a
			// code from 40 to 60.
			int level = (int)(50.0 + getDevice().status.zgcLevel);
			result = sender.avr.sendCommand2(String.format("ZGC%02d", level));
		}
		else {
			result = sendCommand("?ZGC");
		}
		return result;
	}

	public final boolean sendSsx(int target) {
		// The connected path hands the raw target to the sender. The offline path formats it
		// through zoneIndex.
		return isConnected() ? sender.sendSpecialTrigger(target) : sendCommand(String.format("%01dSSX", zoneIndex(target)));
	}

	public final boolean sendVwd(int target) {
		return isConnected() ? sender.sendDisplayTrigger(target) : sendCommand(String.format("%01dVWD", zoneIndex(target)));
	}

	public final boolean sendZga(int target) {
		return isConnected() ? sender.sendZoneTrigger(target) : sendCommand(String.format("%01dZGA", zoneIndex(target)));
	}

	protected final void setFlag(boolean[] target, byte parameter, boolean value) {
		// The write counterpart of getFlag, with the same position lookup and the same length
		// rule.
		target[codeIndex(parameter)] = value;
	}

	public final boolean sendLaud(int module) {
		boolean result;
		if (isConnected()) {
			// Module 0 reads zheLeft and module 1 reads zheRight. A stored 2.0 becomes 52 and is
			// sent as "ZHEL__52". Any other module returns false before anything is sent.
			float payload = 0.0f;
			switch (module) {
				case 0:
					payload = getDevice().status.zheLeft + 50.0f;
					break;
				case 1:
					payload = getDevice().status.zheRight + 50.0f;
					break;
				default:
					return false;
			}
			result = sender.avr.sendCommand2(String.format("ZHE%s%02d", acceptIndex(module), (int)payload));
		}
		else {
			result = sendCommand(String.format("?ZHE%s", acceptIndex(module)));
		}
		return result;
	}

	public final boolean sendLaud(int channel, float dimension) {
		// Channel 1 at -15 is clamped by toWideCode to -12 → 38, giving "ZHER__38" or "R__38ZHE".
		return isConnected() ? sender.avr.sendCommand2(String.format("ZHE%s%02d", acceptIndex(channel), toWideCode(dimension))) : sendCommand(String.format("%s%02dZHE", acceptIndex(channel), toWideCode(dimension)));
	}

	public final boolean sendZgbLevel(float dimension) {
		// toBassCode clamps to ±10, so 12 becomes 60 and is sent as "ZGB60".
		return isConnected() ? sender.avr.sendCommand2(String.format("ZGB%02d", toBassCode(dimension))) : sendCommand(String.format("%02dZGB", toBassCode(dimension)));
	}

	public final boolean sendLevelChannel(int module) {
		boolean result;
		if (isConnected()) {
			// The stored left and right levels are the ones ZgeHandler writes. The value is offset
			// by 50 and truncated, the same way as in sendLaud.
			float payload = 0.0f;
			switch (module) {
				case 0:
					payload = getDevice().status.zgeLeft + 50.0f;
					break;
				case 1:
					payload = getDevice().status.zgeRight + 50.0f;
					break;
				default:
					return false;
			}
			result = sender.avr.sendCommand2(String.format("ZGE%s%02d", acceptIndex(module), (int)payload));
		}
		else {
			result = sendCommand(String.format("?ZGE%s", acceptIndex(module)));
		}
		return result;
	}

	public final boolean sendZgcLevel(float dimension) {
		return isConnected() ? sender.avr.sendCommand2(String.format("ZGC%02d", toGainCode(dimension))) : sendCommand(String.format("%02dZGC", toGainCode(dimension)));
	}

	protected final void applyInputCode(String value) {
		// Expects exactly five characters, such as "STU05". Characters 3-4 are parsed, and
		// anything that is not a number becomes -1. Any other length, or a setting that maps to
		// null, changes nothing.
		if (value.length() == 5) {
			AvrConst.StandbyThrough result = AvrConst.throughFromParam(parseIntOrDefault(value.substring(3, 5), -1));
			if (!result.isNull()) {
				byte target;
				// Off clears the input to -1. Last uses the stored default input when the device
				// lists it. Any other setting takes the code of the first input-list entry that
				// matches the setting.
				if (result.isOff()) {
					target = -1;
				}
				else if (result.isLast()) {
					if (getDevice().info.hasInput(getDevice().status.defaultInput)) {
						target = getDevice().status.defaultInput;
					}
					else {
						target = -1;
					}
				}
				else {
					InputFunctionEntry entry = getSettings().inputCode.findFirst(new StandbyThroughFilter(this, result));
					if (entry != null) {
						target = (byte)entry.getCode();
					}
					else {
						target = -1;
					}
				}
				getDevice().status.standbyThrough = result;
				// In the Last case with no usable default, the earlier inputCode is kept. Off or
				// an unmatched entry still writes -1.
				if (!result.isLast() || target != -1) {
					getDevice().status.inputCode = target;
				}
				if (connected && items != null) {
					for (AvrListener listener : (List<AvrListener>) items) {
						listener.onInputChanged();
					}
				}
			}
		}
	}

	protected final void applyProgramCode(String value) {
		// Expects exactly four characters, such as "SST3", which stores 3. A fourth character
		// outside 0..6, or one that is not a number, returns without storing or notifying.
		if (value.length() == 4) {
			int i = parseIntOrDefault(value.substring(3, 4), -1);
			byte result;
			switch (i) {
				case 0:
					result = 0;
					break;
				case 1:
					result = 1;
					break;
				case 2:
					result = 2;
					break;
				case 3:
					result = 3;
					break;
				case 4:
					result = 4;
					break;
				case 5:
					result = 5;
					break;
				case 6:
					result = 6;
					break;
				default:
					return;
			}
			getDevice().status.programCode = result;
			if (connected && items != null) {
				for (AvrListener listener : (List<AvrListener>) items) {
					listener.onProgramChanged();
				}
			}
		}
	}

	@Override
	protected boolean validateVst(String value) {
		boolean result;
		// A string of 44 or more characters clears signalInfo before it is accepted. A shorter one
		// is rejected and leaves the status untouched.
		if (value.length() >= 44) {
			getDevice().status.videoStatus.signalInfo.reset();
			result = true;
		}
		else {
			result = false;
		}
		return result;
	}

	@Override
	protected void parseVst(String raw) {
		// The base parse runs first. Audio status is then read from offset 36 into the same
		// signalInfo.
		super.parseVst(raw);
		parseAudioStatus(getDevice().status.videoStatus.signalInfo, raw, 36);
	}

	public final boolean sendStream() {
		boolean result;
		if (isConnected()) {
			AvrConst.StandbyThrough code = getDevice().status.standbyThrough;
			// When no setting has been stored, the last-input setting is sent instead.
			if (code.isNull()) {
				code = AvrConst.LAST_THROUGH;
			}
			result = sender.avr.sendCommand2(String.format("STU%02d", code.param));
		}
		else {
			result = sendCommand("?STU");
		}
		return result;
	}

	public final boolean sendStream(int target) {
		// The offline set form uses the STJ key, not STU.
		return isConnected() ? sender.sendStatusTrigger(target) : sendCommand(String.format("%01dSTJ", zoneIndex(target)));
	}

	public final boolean sendSts(byte id, String key) {
		boolean result;
		if (isConnected()) {
			Measurement sss = getDevice().status.commonSettings.getSetting(id, key);
			// Id 5, key "ABC", unit 1 and raw value 120 give "SSS05ABC1000120". A key shorter than
			// three characters is right-aligned with leading spaces.
			result = sender.avr.sendCommand2(String.format("SSS%02d%3s%01d%06d", (int)id, key, sss.unit, sss.rawValue));
		}
		else {
			result = sendCommand(String.format("?SSS%02d%3s", id, key));
		}
		return result;
	}

	// Members the sound-feature screens call
	/**
	 * Each sound feature stores its value and sets it as "<value><KEY>"; its send echoes the
	 * stored value in demo mode or asks "?<KEY>", as sendSsx(int) and sendSsx() do. The keys are
	 * the line dialect's ST/SV/AT settings whose value range fits the feature.
	 */
	private boolean setSoundValue(String key, int value) {
		// When isConnected() is true, nothing is sent and the result is true. Otherwise value 2
		// with key "STT" sends "2STT".
		return isConnected() || sendCommand(String.format("%01d%s", value, key));
	}

	private boolean sendSoundValue(String key, int value) {
		// Connected with key "STT" and value 2 sends "STT2". Offline it sends "?STT".
		return isConnected() ? sender.avr.sendCommand2(String.format("%s%01d", key, value)) : sendCommand("?" + key);
	}

	void parseStt(final String line) {
		// digitAt gives -1 when there is no usable digit, and the line is then ignored.
		final byte value = digitAt(line, 3);
		if (-1 == value)
			return;

		// The line receivers' X-Curve (depth) and, on the ECO screen, HDMI ARC.
		getDevice().status.stt = value;
		getDevice().status.hdmiArc = value;
		if (connected && items != null) {
			for (final AvrListener item : (List<AvrListener>) items) {
				item.onSttChanged();
			}
		}
	}

	public final void setDepth(int value) {
		// The value is stored before the set form goes out, so a later sendDepth sends the same
		// value. The result of the send is discarded.
		getDevice().status.stt = (byte) value;
		setSoundValue("STT", value);
	}

	public final boolean sendDepth() {
		return sendSoundValue("STT", getDevice().status.stt);
	}

	public final void setFilter(int value) {
		getDevice().status.filter = (byte) value;
		setSoundValue("RPZ", value);
	}

	public final boolean sendFilter() {
		return sendSoundValue("RPZ", getDevice().status.filter);
	}

	public final void setGain(int value) {
		getDevice().status.gain = (byte) value;
		setSoundValue("SVL", value);
	}

	public final boolean sendGain() {
		return sendSoundValue("SVL", getDevice().status.gain);
	}

	public final void setExpLevel(int value) {
		getDevice().status.expLevel = (byte) value;
		setSoundValue("VSP", value);
	}

	public final boolean sendExpLevel() {
		return sendSoundValue("VSP", getDevice().status.expLevel);
	}

	public final void setExpMode(int value) {
		// Expansion mode is kept in status.fader, and sendExpMode reads it back from there.
		getDevice().status.fader = (byte) value;
		setSoundValue("ATY", value);
	}

	public final boolean sendExpMode() {
		return sendSoundValue("ATY", getDevice().status.fader);
	}

	/**
	 * Virtual SB and Virtual Height are the scaler's VSB and VHT: the set form goes out through
	 * hasParam and isFlagSet, the query through isVhtSet and isScalerOn, and the reports store
	 * status.vsb and status.vht.
	 */
	public final void setToneOne(int value) {
		hasParam(value);
	}

	public final boolean sendToneOne() {
		return isVhtSet();
	}

	public final void setToneTwo(int value) {
		isFlagSet(value);
	}

	public final boolean sendToneTwo() {
		return isScalerOn();
	}

	public final void setMuteMode(int value) {
		getDevice().status.muteMode = (byte) value;
		setSoundValue("SUA", value);
	}

	public final boolean sendMuteMode() {
		return sendSoundValue("SUA", getDevice().status.muteMode);
	}

	/**
	 * On the first option the mode in use is read again.
	 */
	public final boolean resetMuteMode() {
		return sendMuteMode();
	}

	public final void setSoundSetting(int value) {
		// Stored as an int without the byte cast the other setters use.
		getDevice().status.soundSetting = value;
		setSoundValue("SUB", value);
	}

	public final boolean requestSoundSetting() {
		return sendSoundValue("SUB", getDevice().status.soundSetting);
	}
}
