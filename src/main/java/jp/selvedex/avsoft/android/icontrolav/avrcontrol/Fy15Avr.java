/*
 * Adapts AvrControl to one receiver family. It supplies device-specific defaults: the AST string,
 * demo parameters, speaker settings and slot codes. It also extends parsing of AST replies and of
 * the status string. The constructor picks one ControlSource for the object's lifetime and
 * registers five reply handlers, which write the device status and notify listeners. The public
 * XV, mute, CMU, VTZ and ARA methods only forward to that ControlSource, so demo mode decides
 * whether they send set-style commands or queries.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.Effectiveness;
import jp.selvedex.avsoft.android.icontrolav.common.ScaleRange;
import jp.selvedex.avsoft.android.icontrolav.common.ScaleRangeBuilder;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerLayout;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetting;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSlot;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;
import org.calmelin.util.ObjectArray;

public class Fy15Avr extends AvrControl implements StringBoolQuery {
	private final MainCommands config;
	/**
	 * Fixed at construction; every forwarding method below goes through it.
	 */
	private final ControlSource control;

	Fy15Avr(AvrInfoProvider ip, Fy15InputModel model, RgcHandler rgcHandler,
			FallbackIndexedRouter router) {
		this(ip, model, rgcHandler, new MainCommands(), router,
				new ControlSetModelD());
	}

	Fy15Avr(AvrInfoProvider ip, Fy15InputModel model, RgcHandler rgcHandler,
			MainCommands mainConfig, FallbackIndexedRouter router,
			ControlSetBase control) {
		super(ip, model, rgcHandler, mainConfig, router, control);

		this.config = mainConfig;
		// changeListener is already set here, because Java runs field initializers after super
		// returns and before this line.
		this.config.setCallback(changeListener);

		// Chosen once: DirectControl in demo mode, which plays replies back locally, otherwise
		// QueryControl.
		this.control = isDemoMode() ? new DirectControl(this, (byte) 0)
				: new QueryControl(this, (byte) 0);

		// Registers the XV, HZMUT, CMU, VTZ and ARA reply handlers held in handlers4.
		registerHandlers(handlers4);
	}

	/**
	 * Integer range 0 to 81 paired with float range -81 to 0; Fy15InputModel assigns it to
	 * levelRange.
	 */
	static final ScaleRange defaultConfig = new ScaleRangeBuilder()
			.setMin(0).setMax(81).setFloatMin(-81f).setFloatMax(0f).build();

	@Override
	protected String getAstCode() {
		String s = "";
		s = s + "16";
		s = s + "04";
		s = s + "1";
		s = s + "1";
		s = s + "1";
		s = s + "1";
		s = s + "1";
		s = s + "0";
		s = s + "0";
		s = s + "0";
		s = s + "1";
		s = s + "0";
		s = s + "0";
		s = s + "0";
		s = s + "0";
		s = s + "0";
		s = s + "0";
		s = s + "0";
		s = s + "00000";
		s = s + "1";
		s = s + "1";
		s = s + "1";
		s = s + "1";
		s = s + "1";
		s = s + "1";
		s = s + "0";
		s = s + "1";
		s = s + "1";
		s = s + "0";
		s = s + "0";
		s = s + "0";
		s = s + "0";
		s = s + "1";
		s = s + "1";
		s = s + "0";
		s = s + "0";
		s = s + "1";
		s = s + "06";
		s = s + "32";
		s = s + "0000";
		s = s + "3";
		s = s + "10";
		s = s + "0";
		return "AST" + s;
	}

	@Override
	protected int toCommonCode(SpeakerSlot slot) {
		int p = 0;
		if ("SC-XXXXX/DEMO1".equals(getDeviceId())) {
			p = SpeakerLayout.getSlotCode(slot);
		} else {
			"VSX-XXXXX/DEMO2".equals(getDeviceId());
			"VSX-XXXXX/DEMO3".equals(getDeviceId());
			p = super.toCommonCode(slot);
		}
		return p;
	}

	@Override
	protected SpeakerSetting getDefaultInput() {
		SpeakerSetting pspeakersetting = null;
		if ("SC-XXXXX/DEMO1".equals(getDeviceId())) {
			pspeakersetting = SpeakerSetting.getSevenTwoTwoChTmFw();
		} else {
			"VSX-XXXXX/DEMO2".equals(getDeviceId());
			"VSX-XXXXX/DEMO3".equals(getDeviceId());
			pspeakersetting = super.getDefaultInput();
		}
		return pspeakersetting;
	}

	@Override
	protected SpeakerSetting getInputByIndex(int index) {
		return SpeakerSetting.fromExtendedCode(index);
	}

	@Override
	protected String getDemoParams(int index) {
		String s = getDeviceId();

		switch (index) {
		case 0:
			if ("SC-XXXXX/DEMO1".equals(s)) {
				return "1120112000000202020000111100000001200010010011000000000000000000";
			}
			break;

		case 1:
			if ("SC-XXXXX/DEMO1".equals(s)) {
				return "0120012000000202020000000000000001000010010011000000000000000000";
			}
			break;

		case 2:
			if ("SC-XXXXX/DEMO1".equals(s)) {
				return "0120012000000202020000000000000001000010010011000000000000000000";
			}
			break;

		case 3:
			if ("SC-XXXXX/DEMO1".equals(s)) {
				return "0000102000000002020000111100000000200010010011000000000000000000";
			}
			break;
		}

		if ("VSX-XXXXX/DEMO3".equals(s)) {
			return "0120112000000000020111112100000001000010000011000000000000000000";
		}
		return "0120112000000000020111112100000001000010000011000000000000000000";

	}

	@Override
	protected String buildStatusString(SpeakerOffsets hashtable) {
		String s = super.buildStatusString(hashtable);
		s = s.substring(0, 24);
		s = s + hashtable.topMiddleLeft.formatPosition();
		s = s + hashtable.topMiddleRight.formatPosition();
		s = s + hashtable.topFrontLeft.formatPosition();
		s = s + hashtable.topFrontRight.formatPosition();
		s = s + hashtable.topRearLeft.formatPosition();
		s = s + hashtable.topRearRight.formatPosition();
		s = s + hashtable.subWoofer1.formatPosition();
		s = s + hashtable.subWoofer2.formatPosition();
		return s;
	}

	@Override
	public final boolean isActive(int flags) {
		// Both this and getLabel delegate to config, which the constructor set from
		// mainConfig.
		return config.dispatch(this, flags);
	}

	@Override
	public final String getLabel(int flags) {
		return config.getText(flags);
	}

	public final boolean buildStatusBits2() {
		// In demo mode this sends the locally kept XV index; otherwise it sends an XV query.
		return control.isXvOn();
	}

	public final boolean parseSvlLevel(int index) {
		// Direction 0 raises and 1 lowers the XV value; other values send nothing and return
		// false.
		return control.changeXv(index);
	}

	public final boolean setFlag(String s, boolean flag) {
		return control.setCmuFlag(s, flag);
	}

	/**
	 * Unlike setFlag, which sends the given state, this sends the inverse of the stored state in
	 * demo mode and only queries it otherwise.
	 */
	public final boolean setCmuMode(String s) {
		return control.setCmu(s);
	}

	public final boolean isMuteOn() {
		return control.isHzmutOn();
	}

	public final boolean parseAtyValue(int index) {
		return control.setHzmut(index);
	}

	public final boolean isVtzOn() {
		return control.isVtz();
	}

	public final boolean isEffectivenessSet() {
		return control.isAra();
	}

	public final boolean setEffectiveness(Effectiveness effectiveness) {
		return control.setAra(effectiveness);
	}

	@Override
	protected void parseAst(String s) {
		// After the superclass parse, isDigitAt reads positions 41 to 45 of the reply into level1
		// to level5.
		super.parseAst(s);
		AudioStatus audiostatus = getDevice().status.audioStatus;
		audiostatus.level1 = isDigitAt(s, 41);
		audiostatus.level2 = isDigitAt(s, 42);
		audiostatus.level3 = isDigitAt(s, 43);
		audiostatus.level4 = isDigitAt(s, 44);
		audiostatus.level5 = isDigitAt(s, 45);
	}

	public final static DeviceProvider factory2 = new Fy15Factory();

	private final Tagged changeListener = new Fy15Listener(this);

	private final CommandHandler2 xvHandler = new InputHandler(this, "XV");

	private final CommandHandler2 hzmutHandler = new MuteHandler(this, "HZMUT");

	private final CommandHandler2 cmuHandler = new ListeningModeHandler2(this,
			"CMU");

	private final CommandHandler2 vtzHandler = new PresetHandler2(this, "VTZ");

	private final CommandHandler2 araHandler = new EffectivenessHandler(this,
			"ARA");

	/**
	 * The handler fields above must come before this one, because Java runs field initializers in
	 * textual order.
	 */
	private final ObjectArray handlers4 = ObjectArray.of(new CommandHandler2[] {
			xvHandler, hzmutHandler, cmuHandler, vtzHandler, araHandler });

}
