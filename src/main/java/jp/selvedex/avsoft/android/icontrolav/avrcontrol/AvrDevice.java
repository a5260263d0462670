/*
 * Models one receiver. It registers a reply handler for each command prefix, forwards every set
 * and query call to a command sender fixed at construction by demo mode, and converts levels,
 * offsets, EQ bands and input codes to and from the two-digit text that commands carry. Reply
 * handlers and the demo store methods all write the shared getDevice().status. The constructor
 * gives this device to the item commands, command table, control set and feature set before it
 * registers the handlers. createState orders the command tasks in a single queue.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSource;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.FingerEqStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerLayout;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetting;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSlot;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerType;
import org.calmelin.util.ObjectArray;

public class AvrDevice
extends AvScalerDevice
implements ControlSetProvider, ItemSelector2, TextQuery, FeatureSetProvider
{

	/**
	 * Shared factory for this device type; its createDispatcher builds an AvrDevice with the
	 * default command table and control set.
	 */
	public static final DeviceProvider PROFILE = new Fy12Profile();

	/**
	 * Returned by getFeatureSet; the constructor points it at this device.
	 */
	private final DeviceFeatureSet listenerHub = new BasicFeatureSet();

	/**
	 * These four check tasks are advanced by dispatchHandler for channels 0 to 3, and they sit
	 * between primaryPage and secondaryPage in the queue that createState builds.
	 */
	final CommandTask handler0 = new AuxCheck(this, this);

	final CommandTask handler1 = new ConnectedCheck(this, this);

	final CommandTask handler2 = new FlagCheckCommand(this, this);

	final CommandTask handler3 = new SupportedCheck(this, this);

	/**
	 * Last task in that queue; InputModeParam asks it to deselect an input when an SSC reply
	 * arrives while the device is disconnected.
	 */
	final InputListState inputSelector = new InputListState(this, (byte) 0);

	/**
	 * Set as the command table's listener in the constructor.
	 */
	private final TextListener statusListener = new ValueAccessor(this);
	/**
	 * Each handler is bound to this device and to the reply prefix it answers. All 34 declared
	 * here are listed in paramList, though in a different order: the VTL..VTQ group comes before
	 * VTA..VTK.
	 */
	private final CommandHandler2 ssfParam = new InputSelectHandler(this, "SSF");
	private final CommandHandler2 ssgParam = new ParamResponseHandler(this, "SSG");
	private final CommandHandler2 ssaParam = new DigitalFormatHandler(this, "SSA");
	private final CommandHandler2 sscParam = new InputModeParam(this, "SSC");
	private final CommandHandler2 ateParam = new AteParam(this, "ATE");
	private final CommandHandler2 ataParam = new AtaParam(this, "ATA");
	private final CommandHandler2 atcParam = new AtcParam(this, "ATC");
	private final CommandHandler2 atdParam = new AltOnParser(this, "ATD");
	private final CommandHandler2 atgParam = new SubOffParser(this, "ATG");
	private final CommandHandler2 athParam = new ExtOnParser(this, "ATH");
	private final CommandHandler2 atiParam = new SubOnParser(this, "ATI");
	private final CommandHandler2 atvParam = new ExtOffParser(this, "ATV");
	private final CommandHandler2 vdpParam = new AltOffParser(this, "VDP");
	private final CommandHandler2 atbParam = new EqualizerLevelParser(this, "ATB");
	private final CommandHandler2 vtaParam = new FlagBitsParser(this, "VTA");
	private final CommandHandler2 vtbParam = new DefaultInputParser(this, "VTB");
	private final CommandHandler2 vtcParam = new InputCodeParser(this, "VTC");
	private final CommandHandler2 vtdParam = new MainOnOffParser(this, "VTD");
	private final CommandHandler2 vteParam = new SubwooferLevelParser(this, "VTE");
	private final CommandHandler2 vtfParam = new AltOnOffParser(this, "VTF");
	private final CommandHandler2 vtgParam = new ExtOnOffParser(this, "VTG");
	private final CommandHandler2 vthParam = new ChannelTrimAParser(this, "VTH");
	private final CommandHandler2 vtiParam = new ChannelTrimBParser(this, "VTI");
	private final CommandHandler2 vtjParam = new ChannelTrimCParser(this, "VTJ");
	private final CommandHandler2 vtkParam = new ChannelTrimDParser(this, "VTK");
	private final CommandHandler2 vtlParam = new ChannelTrimEParser(this, "VTL");
	private final CommandHandler2 vtmParam = new ChannelTrimFParser(this, "VTM");
	private final CommandHandler2 vtnParam = new ChannelTrimGParser(this, "VTN");
	private final CommandHandler2 vtoParam = new ChannelTrimHParser(this, "VTO");
	private final CommandHandler2 vtpParam = new ChannelTrimIParser(this, "VTP");
	private final CommandHandler2 vtqParam = new ChannelTrimJParser(this, "VTQ");

	private final CommandHandler2 hoParam = new PowerModeParser(this, "HO");

	private final CommandHandler2 tqParam = new CharStringParser(this, "TQ");

	private final CommandHandler2 atmParam = new NameSetter(this, "ATM");

	/**
	 * Only handlers in this array are passed to registerHandlers in the constructor. A handler declared
	 * above but left out here is never registered.
	 */
	private final ObjectArray paramList = ObjectArray.of(new CommandHandler2[] {
			ssfParam, ssgParam, ssaParam, sscParam, ateParam, ataParam, atcParam,
			atdParam, atgParam, athParam, atiParam,
			atvParam, vdpParam, atbParam,
			tqParam,
			vtlParam, vtmParam, vtnParam, vtoParam, vtpParam, vtqParam,
			// VTA ... VTK
			vtaParam, vtbParam, vtcParam, vtdParam, vteParam, vtfParam, vtgParam, vthParam, vtiParam, vtjParam, vtkParam,
			atmParam, hoParam });

	/**
	 * Eight prebuilt profiles in four pairs. Each get...OnOff getter hands out the ...OnHandler of
	 * its pair in demo mode and the ...OffHandler otherwise.
	 */
	private final CapabilityProfile subOffHandler = new NwCommands(this);
	private final CapabilityProfile subOnHandler = new DemoKeyCommands(this);
	private final CapabilityProfile altOffHandler = new SiCommands(this);
	private final CapabilityProfile altOnHandler = new InputCommands(this);
	private final CapabilityProfile extOffHandler = new BluetoothCommands(this);
	private final CapabilityProfile extOnHandler = new DisabledCommands(this);
	private final CapabilityProfile mainOffHandler = new IpCommands(this);
	private final CapabilityProfile mainOnHandler = new InputKeyCommands(this);

	/**
	 * The sender that every set and query method below forwards to, chosen once in the
	 * constructor.
	 */
	private final AvrCommandSet stateHelper;
	/**
	 * Used for item names, values and flags; protected so that subclasses can reach it.
	 */
	protected final ItemCommands itemCommands;
	/**
	 * Resolves and dispatches tokens for dispatch and getName; it receives the status listener and
	 * this device during construction.
	 */
	private final CommandTable paramParser;
	private final ControlSet settingsStore;

	/**
	 * Uses a new RgCommands as the command table and a new ControlSetStandard as the control set.
	 */
	AvrDevice(final AvrInfoProvider info, final ListeningModeSettings listeningModeSettings, final RgcHandler rgcHandler, final ItemCommands itemCommands) {
		this(info, listeningModeSettings, rgcHandler, new RgCommands(), itemCommands, new ControlSetStandard());
	}

	/**
	 * Steps run in this order. The superclass is built first, so isDemoMode can be asked. Then the
	 * item commands, command table, control set and feature set each receive this device, and
	 * registering paramList comes last.
	 */
	AvrDevice(AvrInfoProvider info, ListeningModeSettings listeningModeSettings, RgcHandler rgcHandler, CommandTable commandTable, ItemCommands itemCommands, ControlSetBase controlSet) {
		super(info, listeningModeSettings, rgcHandler);
		// The sender type is fixed once, from isDemoMode(). It does not change if that answer
		// changes later.
		stateHelper = isDemoMode() ? new ReceiverCommandSender(this) : new AvrCommandSender(this, (byte) 0);
		this.itemCommands = itemCommands;
		this.itemCommands.registerGroupHandlers(this); // Link item commands to this device
		paramParser = commandTable;

		paramParser.setListener(statusListener);
		paramParser.registerRg(this);

		settingsStore = controlSet;
		controlSet.setDevice(this);

		listenerHub.setDevice(this);
		registerHandlers(paramList);
	}

	/**
	 * Reads two characters at offset as a number. The new format takes it as is; the old format
	 * counts half steps around 50, so old "62" gives 6.0, "44" gives -3.0 and "80" gives 15.0,
	 * which the range check turns into 0. The value must hold two characters at offset, or
	 * substring throws.
	 */
	private static float parseLevel(final String value, final int offset, boolean isNewFormat) {
		final int number = parseIntOrDefault(value.substring(offset, offset + 2), -1);
		float level;
		if (number >= 0) {
			if (isNewFormat) {
				level = (float) number;
			} else {
				level = (float) (number - 50) * 0.5f;
			}
			// Levels outside -12..12 fall back to 0.
			if (level < -12.0f || level > 12.0f) {
				level = 0;
			}
		} else {
			// Text that does not parse, and with it any negative number, also gives 0.
			level = 0;
		}
		return level;
	}

	/**
	 * True when the inputCode entry found for index reports isActive.
	 */
	static boolean isInputHidden(final AvrDevice device, final int index) {
		return device.getSettings().inputCode.findEntry(index).isActive();
	}

	/**
	 * Only bits 0 and 1 count. Both set gives 0, only bit 0 gives 1, only bit 1 gives 2, and
	 * neither gives 3; for example, flags 5 gives 1 because bit 2 is ignored.
	 */
	protected static int getSourceFlags(final int flags)
	{
		final boolean isFirstSet = (0 != (1 & flags));
		final boolean isSecondSet = (0 != (2 & flags));
		if (isFirstSet && isSecondSet) {
			return 0;
		} else if (isFirstSet) {
			return 1;
		} else if (isSecondSet) {
			return 2;
		}
		return 3;
	}

	/**
	 * Maps 0 to 3 and keeps 1 and 2; every other value, including 3, maps to 0.
	 */
	protected static int mapPowerState(int powerState) {
		switch (powerState) {
		case 0:
			return 3;
		case 1:
			return 1;
		case 2:
			return 2;
		}
		return 0;
	}

	/**
	 * Each toXxxIndex method returns its argument unchanged when it lies in 0..N-1 for its size N,
	 * and -1 otherwise. For example, toFourWayIndex(3) is 3 and toFourWayIndex(4) is -1.
	 */
	static int toSixWayIndex(int value) {
		switch (value) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 4;
		case 5:
			return 5;
		}
		return -1;
	}

	static int toThreeWayIndex(int value) {
		switch (value) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		}
		return -1;
	}

	static int toFourWayIndex(int value) {
		switch (value) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		}
		return -1;
	}

	static int toThreeStepIndex(int value) {
		switch (value) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		}
		return -1;
	}

	static int toThreeStateIndex(int value) {
		switch (value) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		}
		return -1;
	}

	static int toFiveWayIndex(int value) {
		switch (value) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 4;
		}
		return -1;
	}

	/**
	 * Adjust item numbers 0..9 name VTH..VTQ in order, so 3 gives "VTK"; any other number gives
	 * null.
	 */
	static String vtCommandFor(int index) {
		switch (index) {
		case 0:
			return "VTH";
		case 1:
			return "VTI";
		case 2:
			return "VTJ";
		case 3:
			return "VTK";
		case 4:
			return "VTL";
		case 5:
			return "VTM";
		case 6:
			return "VTN";
		case 7:
			return "VTO";
		case 8:
			return "VTP";
		case 9:
			return "VTQ";
		}
		return null;
	}

	/**
	 * Shifts a level into the two-digit code centred on 50, so -3 gives 47 and 12 gives 62.
	 */
	static int toLevelCode(int level) {
		return level + 50;
	}

	/**
	 * Old-format level from two characters at offset, where each step is half a unit; "47" gives
	 * -1.5.
	 */
	static float parseHalfStepLevel(final String value, final int offset) {
		return parseLevel(value, offset, false);
	}

	/**
	 * Builds eleven two-digit fields, 22 characters in all. level_All is truncated as is, and each
	 * band is doubled, truncated toward zero and raised by 50, so 1.25 gives 52 and -1.5 gives 47.
	 * A constant 50 ends the string, and fields stay two digits wide only while the values lie in
	 * 0..99.
	 */
	static String formatFingerEq(final FingerEqStatus status) {
		final int all = (int) status.level_All;
		final int band63 = (int) (status.level_63Hz * 2.0) + 50;
		final int band125 = (int) (status.level_125Hz * 2.0) + 50;
		final int band250 = (int) (status.level_250Hz * 2.0) + 50;
		final int band500 = (int) (status.level_500Hz * 2.0) + 50;
		final int band1k = (int) (status.level_1kHz * 2.0) + 50;
		final int band2k = (int) (status.level_2kHz * 2.0) + 50;
		final int band4k = (int) (status.level_4kHz * 2.0) + 50;
		final int band8k = (int) (status.level_8kHz * 2.0) + 50;
		final int band16k = (int) (status.level_16kHz * 2.0) + 50;
		return String.format("%02d%02d%02d%02d%02d%02d%02d%02d%02d%02d%02d", Integer.valueOf(all), Integer.valueOf(band63),
				Integer.valueOf(band125), Integer.valueOf(band250), Integer.valueOf(band500), Integer.valueOf(band1k), Integer.valueOf(band2k),
				Integer.valueOf(band4k), Integer.valueOf(band8k), Integer.valueOf(band16k), Integer.valueOf(50));
	}

	/**
	 * Offsets in -4..4 become 50 plus the offset, truncated by the int cast, so 1.5 gives 51 and
	 * -1.5 gives 48. Anything outside that range gives -1.
	 */
	static int toOffsetCode(final float offset) {
		return offset >= -4.0f && offset <= 4.0f ? (int) (50.0f + offset) : -1;
	}

	/**
	 * Reads positions 3 and 4 as whole units, so "07" there gives 7.0. Because negative numbers
	 * count as unreadable, this format yields only 0..12.
	 */
	static float parseWholeStepLevel(final String value) {
		return parseLevel(value, 3, true);
	}

	/**
	 * Empty here, like the other on...Changed methods below, so any behaviour comes from an
	 * override.
	 */
	protected void onAudioChanged(int group) {
	}

	/**
	 * Hands the token and this device to the command table and returns the table's answer.
	 */
	public final boolean dispatch(final int token) {
		return paramParser.dispatch(this, token);
	}

	/**
	 * The text for a token comes from the command table.
	 */
	@Override
	public final String getName(final int token) {
		return paramParser.getText(token);
	}

	/**
	 * The set and query methods below pass straight to stateHelper. In demo mode they go to a
	 * ReceiverCommandSender, otherwise to an AvrCommandSender, and the boolean each returns is the
	 * sender's.
	 */
	public final boolean setSpeakerConfig(final int index) {
		return stateHelper.setSpeakerConfig(index);
	}

	public final boolean setRgbColor(final int phase) {
		return stateHelper.setRgbColor(phase);
	}

	/**
	 * Null here, as is formatParam; an override can supply the text.
	 */
	protected String getParamText(final int index) {
		return null;
	}

	public final boolean setSsaFlag(final int mode) {
		return stateHelper.setSsaFlag(mode);
	}

	public final boolean setAte(final int offset) {
		return stateHelper.setAte(offset);
	}

	protected void onBandChanged(final int index) {
	}

	/**
	 * Values above 16 become 16, so 20 gives 16; lower values pass through.
	 */
	protected byte clampIndex(final int index) {
		return index <= 16 ? (byte) index : (byte) 16;
	}

	public final boolean setAta(final int offset) {
		return stateHelper.setAta(offset);
	}

	/**
	 * The demo's own ATA value, kept when it answers a set where the ATA reply stores it
	 * (mainInput), so its ATA query answers it again.
	 */
	final void storeAta(final int value) {
		getDevice().status.mainInput = (byte) value;
	}

	protected void onLevelChanged(final int level) {
	}

	/**
	 * Fixed at false here, as is isSupported further down.
	 */
	protected boolean isSupported2() {
		return false;
	}

	public final boolean setAtc(final int offset) {
		return stateHelper.setAtc(offset);
	}

	/**
	 * Returns a fixed AST string chosen by status.modelCode. Model codes 12, 27 and 33 each have
	 * their own string; any other code gets the default.
	 */
	@Override
	protected String getAstCode() {
		switch (getDevice().status.modelCode) {
		case 12:
			return "AST1602111110001000000100000111111001000000000";
		case 27:
			return "AST1602111110001000011100000111111001000000000";
		case 33:
			return "AST1602111110001000001100000111111001000000000";
		default:
			return "AST1602111110001000000000000111111011000000000";
		}
	}

	@Override
	public final ControlSet getControlSet() {
		return settingsStore;
	}

	protected void onModeChanged(final int mode) {
	}

	@Override
	public final FeatureSet getFeatureSet() {
		return listenerHub;
	}

	public final boolean setAtd(final int index) {
		return stateHelper.setAtd(index);
	}

	protected void onSourceChanged(int channel) {
	}

	public final boolean querySsf() {
		return stateHelper.querySsf();
	}

	public final boolean querySsa() {
		return stateHelper.querySsa();
	}

	public final boolean setAtg(final int mode) {
		return stateHelper.setAtg(mode);
	}

	/**
	 * The demo's own ATG value, kept as storeAta keeps ATA's, where the ATG reply stores it (subOff).
	 */
	final void storeAtg(final int value) {
		getDevice().status.subOff = (byte) value;
	}

	/** The demo's own ATI value, where the ATI reply stores it (subOn). */
	final void storeAti(final int value) {
		getDevice().status.subOn = (byte) value;
	}

	/** The demo's own ATE value, where the ATE reply stores it (zone). */
	final void storeAte(final int value) {
		getDevice().status.zone = (byte) value;
	}

	/** The demo's own ATC value, where the ATC reply stores it (subInput). */
	final void storeAtc(final int value) {
		getDevice().status.subInput = (byte) value;
	}

	/** The demo's own ATD value, where the ATD reply stores it (altOn). */
	final void storeAtd(final int value) {
		getDevice().status.altOn = (byte) value;
	}

	/** The demo's own ATH value, where the ATH reply stores it (extOn). */
	final void storeAth(final int value) {
		getDevice().status.extOn = (byte) value;
	}

	/** The demo's own VDP value, where the VDP reply stores it (altOff). */
	final void storeVdp(final int value) {
		getDevice().status.altOff = (byte) value;
	}

	/** The demo's own ATM value, where the ATM reply stores it (extOffHandler). */
	final void storeAtm(final int value) {
		getDevice().status.extOffHandler = (byte) value;
	}

	/**
	 * AUB flags that AvrControl sends, declared for its overrides as AvrController declares
	 * setPowerBit: not the demo's stores, and no reply's hook.
	 */
	protected void setAubBit13(int bitset) {}
	protected void setAubBit16(int bitset) {}
	protected void setAubBit22(int bitset) {}
	protected void setAubBit36(int bitset) {}
	protected void setAubBit38(int bitset) {}
	protected void setAubBit39(int bitset) {}
	protected void setAubBits40And41(int mode) {}
	protected void setAubBits5to7(int bitset) {}

	protected void onZoneChanged(final int index) {
	}

	public final boolean queryAte() {
		return stateHelper.queryAte();
	}

	public final boolean queryAta() {
		return stateHelper.queryAta();
	}

	/**
	 * The main zone's mode (ATA): its report is the one the sound screen's zone mode reads.
	 */
	@Override
	public final boolean isSoundControlAvailable() {
		return queryAta();
	}

	public final boolean setAth(final int index) {
		return stateHelper.setAth(index);
	}

	protected void onTuneChanged(final int index) {
	}

	public final boolean queryAtc() {
		return stateHelper.queryAtc();
	}

	public final boolean queryAtd() {
		return stateHelper.queryAtd();
	}

	public final boolean setAti(final int phase) {
		return stateHelper.setAti(phase);
	}

	protected void onPresetChanged(final int channel) {
	}

	public final boolean queryAtg() {
		return stateHelper.queryAtg();
	}

	public final boolean queryAth() {
		return stateHelper.queryAth();
	}

	public final boolean setAtv(final int offset) {
		return stateHelper.setAtv(offset);
	}

	public final boolean queryAti() {
		return stateHelper.queryAti();
	}

	public final boolean setVdp(final int offset) {
		return stateHelper.setVdp(offset);
	}

	protected void onDspChanged(final int channel) {
	}

	public final boolean queryAtv() {
		return stateHelper.queryAtv();
	}

	public final boolean queryVdp() {
		return stateHelper.queryVdp();
	}

	public final boolean setVtb(final int bandType) {
		return stateHelper.setVtb(bandType);
	}

	public final boolean queryAtb() {
		return stateHelper.queryAtb();
	}

	public final boolean setVtc(final int index) {
		return stateHelper.setVtc(index);
	}

	public final boolean queryVta() {
		return stateHelper.queryVta();
	}

	public final boolean queryVtb() {
		return stateHelper.queryVtb();
	}

	public final boolean setVtd(final int index) {
		return stateHelper.setVtd(index);
	}

	public final boolean queryVtc() {
		return stateHelper.queryVtc();
	}

	public final boolean setVtf(final int index) {
		return stateHelper.setVtf(index);
	}

	public final boolean queryVtd() {
		return stateHelper.queryVtd();
	}

	public final boolean setVtg(final int index) {
		return stateHelper.setVtg(index);
	}

	public final boolean queryVte() {
		return stateHelper.queryVte();
	}

	public final boolean setAtm(final int index) {
		return stateHelper.setAtm(index);
	}

	public final boolean queryVtf() {
		return stateHelper.queryVtf();
	}

	public final boolean queryVtg() { return stateHelper.queryVtg(); }

	public final boolean queryVth() {
		return stateHelper.queryVth();
	}

	public final boolean queryVti() {
		return stateHelper.queryVti();
	}

	public final boolean queryVtj() {
		return stateHelper.queryVtj();
	}

	public final boolean queryVtk() { return stateHelper.queryVtk(); }

	public final boolean queryVtl() {
		return stateHelper.queryVtl();
	}

	public final boolean queryVtm() {
		return stateHelper.queryVtm();
	}

	public final boolean queryVtn() {
		return stateHelper.queryVtn();
	}

	public final boolean queryVto() {
		return stateHelper.queryVto();
	}

	public final boolean queryVtp() {
		return stateHelper.queryVtp();
	}

	public final boolean queryVtq() {
		return stateHelper.queryVtq();
	}

	public final boolean queryHo() {
		return stateHelper.queryHo();
	}

	public final boolean queryTq() {
		return stateHelper.queryTq();
	}

	public final boolean queryAtm() { return stateHelper.queryAtm(); }

	public final boolean querySsl() { return stateHelper.querySsl(); }

	/**
	 * Delegates to SpeakerLayout.getValueCode for the slot.
	 */
	protected int toCommonCode(final SpeakerSlot slot) {
		return SpeakerLayout.getValueCode(slot);
	}

	/**
	 * Passes the parameter and value through unchanged; setAtValue is also the path setVideoAdjust
	 * takes.
	 */
	public final boolean setPresetValue(final char param, final int value) {
		return stateHelper.setPresetValue(param, value);
	}

	public final boolean setAtValue(final int param, final int value) {
		return stateHelper.setAtValue(param, value);
	}

	/**
	 * Sends the band and text unchanged through the sender's setRgbBand.
	 */
	public final boolean sendInputName(final int band, final String value) {
		return stateHelper.setRgbBand(band, value);
	}

	/**
	 * Unlike the ObjectArray overload that the constructor calls, this overload asks itemCommands
	 * to send the item name for the source.
	 */
	@Override
	public final boolean registerHandlers(final InputSource source) {
		return itemCommands.sendItemName(this, source);
	}

	/**
	 * Sends the item value for the source and index through itemCommands and returns its result.
	 */
	@Override
	public final boolean isItemSupported(final InputSource source, final int index) {
		return itemCommands.sendItemValue(this, source, index);
	}

	/**
	 * Makes the same sender call as setSpeakerSetting below.
	 */
	public final boolean hasCommonFlag(final SpeakerType key) {
		return stateHelper.setSpeakerSetting(key);
	}

	public final boolean setFingerEq(final FingerEqStatus eq) {
		return stateHelper.setFingerEq(eq);
	}

	/**
	 * These four getters choose by isDemoMode() at call time. They return the same pre-built
	 * instances on every call.
	 */
	public final CapabilityProfile getSubOnOff() {
		return isDemoMode() ? subOnHandler : subOffHandler;
	}

	public final CapabilityProfile getAltOnOff() {
		return isDemoMode() ? altOnHandler : altOffHandler;
	}

	public final CapabilityProfile getExtOnOff() {
		return isDemoMode() ? extOnHandler : extOffHandler;
	}

	public final CapabilityProfile getMainOnOff() {
		return isDemoMode() ? mainOnHandler : mainOffHandler;
	}

	/**
	 * Input 0 taken through getInputByIndex, so an override of that method changes this default
	 * too.
	 */
	protected SpeakerSetting getDefaultInput() {
		return getInputByIndex(0);
	}

	/**
	 * Channels 0..7 pass unchanged and anything else gives -1; toByteIndex below applies the same
	 * rule as a byte.
	 */
	protected int clampChannel(int channel) {
		switch (channel) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 4;
		case 5:
			return 5;
		case 6:
			return 6;
		case 7:
			return 7;
		}
		return -1;
	}

	/**
	 * Converts the code through SpeakerSetting.fromCode.
	 */
	protected SpeakerSetting getInputByIndex(final int index) {
		return SpeakerSetting.fromCode(index);
	}

	/**
	 * Levels 0..16 pass and anything else gives -1. AteParam drops a reply whenever this returns a
	 * negative value, as it does for 17.
	 */
	protected byte clampLevel(int level) {
		return level >= 0 && level <= 16 ? (byte) level : -1;
	}

	protected byte toByteIndex(int input) {
		switch (input) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 4;
		case 5:
			return 5;
		case 6:
			return 6;
		case 7:
			return 7;
		}
		return -1;
	}

	/**
	 * Demo parameter strings exist for three device ids only: ids 0..2 for the first two and 0..1
	 * for the third. Any other id or number gives null.
	 */
	protected String getDemoParams(int id) {

		if ("SC-XXXXX/DEMO1".equals(getDeviceId())) {
			switch (id) {
			case 0:
				return "11001200001010020201110001100000010000000000000000";
			case 1:
				return "01001200001000020200000000000000010000000000000000";
			case 2:
				return "01001200001000020200000000000000010000000000000000";
			}
		} else if ("VSX-XXXXX/DEMO2".equals(getDeviceId())) {
			switch (id) {
			case 0:
				return "01001200001000020201110001100000010000000000000000";
			case 1:
				return "01001200001000020200000000000000010000000000000000";
			case 2:
				return "01001200001000020000000000000000010000000000000000";
			}
		} else if ("VSX-XXXXX/DEMO3".equals(getDeviceId())) {
			switch (id) {
			case 0:
				return "01001200001000120200000001100000010000000000000000";
			case 1:
				return "01001200000000020200000000000000010000000000000000";
			}
		}

		return null;
	}

	/**
	 * A static identity table for 0..15. getIndexTable returns this same array, not a copy, so a
	 * caller that writes to it changes it for every instance.
	 */
	private static final int[] indexTable = {0, 1, 2, 3,
		4, 5, 6, 7,
		8, 9, 10, 11,
		12, 13, 14, 15};

	protected int[] getIndexTable() {
		return indexTable;
	}

	/**
	 * Builds 31 characters: "0", then 18 copies of i, then 12 "1"s. The counter j carries over
	 * between loops. The video converter (VTB, item 0) OFF gives "0" followed by 30 "1"s: only
	 * the converter's row is valid. Any other value gives "0", 18 "0"s and 12 "1"s.
	 */
	protected String buildStatusBits() {
		final int i = getDevice().status.defaultInput == 0 ? 1 : 0;
		String s = "0";
		int j = 0;
		while (j < 18) {
			s += i;
			j++;
		}

		while (j < 30) {
			s = s + "1";
			j++;
		}

		return s;
	}

	protected String formatParam(final int param, final String value) {
		return null;
	}

	/**
	 * Appends ten characters, five repeats of "50", to the superclass string.
	 */
	@Override
	protected String buildStatusString(final SpeakerOffsets speakerOffsets) {
		return super.buildStatusString(speakerOffsets) + "5050505050";
	}

	/**
	 * Channels 0..3 advance the matching check task; any other channel does nothing.
	 */
	protected final void dispatchHandler(final byte channel) {
		switch (channel) {
		case 0:
			handler0.advance();
			break;
		case 1:
			handler1.advance();
			break;
		case 2:
			handler2.advance();
			break;
		case 3:
			handler3.advance();
			break;
		}
	}

	/**
	 * Sets the item flag through itemCommands and returns its result.
	 */
	@Override
	public final boolean isItemEnabled(final InputSource source, final int position) {
		return itemCommands.setItemFlag(this, source, position);
	}

	/**
	 * The reverse of parseInputCode: -1 gives "5", 0 gives "0", and 5..8 give "1".."4", so 7 gives
	 * "3". Any other index leaves the code at -1, which formats as "-1".
	 */
	protected String formatInputCode(final byte index) {
		int code = -1;
		switch (index) {
			case -1:
				code = 5;
				break;
			case 0:
				code = 0;
				break;
			case 5:
				code = 1;
				break;
			case 6:
				code = 2;
				break;
			case 7:
				code = 3;
				break;
			case 8:
				code = 4;
				break;
		}
		return String.format("%01d", new Object[] { Integer.valueOf(code) });
	}

	/**
	 * The queue order is primaryPage, the four check tasks in channel order, secondaryPage, then
	 * inputSelector.
	 */
	@Override
	CommandQueue createState() {
		return new CommandQueue(this, new CommandTask[] { primaryPage, handler0, handler1, handler2, handler3,
				secondaryPage, inputSelector });
	}

	/**
	 * Passes the float level to the sender's setVtValue; setGamma goes through here.
	 */
	public final boolean isLevelInRange(final float level) {
		return stateHelper.setVtValue(level);
	}

	/**
	 * Rejects data shorter than 46 characters. Accepted data first clears audioStatus, so the
	 * flags parseAst sets start from reset values.
	 */
	@Override
	protected boolean validateAst(final String data) {
		if (data.length() < 46) {
			return false;
		}
		getDevice().status.audioStatus.reset();
		return true;
	}

	@Override
	protected void parseAst(final String data) {
		super.parseAst(data);
		final AudioStatus audioStatus = getDevice().status.audioStatus;
		// From this layout on the input block runs to 27 and the output block, in the order the
		// scaler's parse names, sits at 28..40 (inside the 46-character minimum that validateAst
		// checks): it replaces the output flags that the parse read at 23..35.
		audioStatus.outputL = isDigitAt(data, 28);
		audioStatus.outputC = isDigitAt(data, 29);
		audioStatus.outputR = isDigitAt(data, 30);
		audioStatus.outputSl = isDigitAt(data, 31);
		audioStatus.outputSr = isDigitAt(data, 32);
		audioStatus.outputSbl = isDigitAt(data, 33);
		audioStatus.outputS = isDigitAt(data, 34);
		audioStatus.outputSbr = isDigitAt(data, 35);
		audioStatus.outputLfe = isDigitAt(data, 36);
		audioStatus.outputFhl = isDigitAt(data, 37);
		audioStatus.outputFhr = isDigitAt(data, 38);
		audioStatus.outputFwl = isDigitAt(data, 39);
		audioStatus.outputFwr = isDigitAt(data, 40);
	}

	/**
	 * Fixed at false for this device.
	 */
	@Override
	public final boolean isSupported() {
		return false;
	}

	/**
	 * Reply digits 0..4 map to input indexes 0 and 5..8, so "3" gives 7, and 5 maps to -1. Because
	 * -1 is a valid result, unreadable text and any other number give -2 instead.
	 */
	protected byte parseInputCode(final String value) {
		final int data = parseIntOrDefault(value, -1);
		switch (data) {
		case 0:
			return 0;
		case 1:
			return 5;
		case 2:
			return 6;
		case 3:
			return 7;
		case 4:
			return 8;
		case 5:
			return -1;
		}
		return -2;
	}

	// Members the status screen calls
	public final boolean setSpeakerSetting(SpeakerType type) {
		return stateHelper.setSpeakerSetting(type);
    }

	// Members the video screens call
	/** The validity of the video mode items is the VTA reply. */
	@Override
	public final boolean requestVideoModeValidity() {
		return queryVta();
	}

	/**
	 * Video parameter n is VTB plus n: 1 the resolution (VTC), 5 the preset (VTG) and 6 to 15 the
	 * adjust items VTH to VTQ that vtCommandFor names. Any other number sends nothing.
	 */
	@Override
	public final boolean requestVideoParameter(final int parameter) {
		switch (parameter) {
		case 0:
			return queryVtb();
		case 1:
			return queryVtc();
		case 2:
			return queryVtd();
		case 3:
			return queryVte();
		case 4:
			return queryVtf();
		case 5:
			return queryVtg();
		case 6:
			return queryVth();
		case 7:
			return queryVti();
		case 8:
			return queryVtj();
		case 9:
			return queryVtk();
		case 10:
			return queryVtl();
		case 11:
			return queryVtm();
		case 12:
			return queryVtn();
		case 13:
			return queryVto();
		case 14:
			return queryVtp();
		case 15:
			return queryVtq();
		}
		return false;
	}

	/**
	 * The video mode settings are the VT commands of their parameters: the preset VTG, pure cinema
	 * VTD, progressive motion VTE, the resolution VTC and the stream smoother VTF.
	 */
	@Override
	public final boolean setVideoPreset(final int preset) {
		return setVtg(preset);
	}

	@Override
	public final boolean setColorMode(final int mode) {
		return setVtd(mode);
	}

	/**
	 * The gamma goes to the sender as a float through isLevelInRange.
	 */
	@Override
	public final boolean setGamma(final float gamma) {
		return isLevelInRange(gamma);
	}

	@Override
	public final boolean setLevel(final int level) {
		return setVtc(level);
	}

	@Override
	public final boolean setAspect(final int aspect) {
		return setVtf(aspect);
	}

	/** Adjust items 0 to 9 are VTH to VTQ, the level sent with toLevelCode as their replies read it. */
	@Override
	public final boolean setVideoAdjust(final int item, final int value) {
		return setAtValue(item, value);
	}

	// Members the sound-feature screens call
	/**
	 * The TQ setting, sent as "<value>TQ" and kept for the item that shows it.
	 */
	public final boolean setTqParam(final int value) {
		// Status is written before the send, so it holds the new value even if sendCommand returns
		// false. The %01d width is a minimum, so 3 gives "3TQ" and 12 gives "12TQ".
		getDevice().status.tqParam = value;
		return sendCommand(String.format("%01dTQ", value));
	}
}
