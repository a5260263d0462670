/*
 * Stores per-memory speaker measurements and EQ presets, keyed by Byte profile ids. create calls
 * reset so that profiles 1 to 6 exist, each holding one Measurement per channel name. getSetting
 * reads those measurements, and setSetting writes them, creating a missing profile or channel on
 * write. addChannelNames is a separate static helper that lists channel names for the active
 * options of a SpeakerSetting.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.calmelin.util.ObjectArray;

public final class SpeakerSetup {
	public static final byte[] PARAM_IDS = new byte[]{
		(byte)1,
		(byte)2,
		(byte)3,
		(byte)4,
		(byte)5,
		(byte)6
	};

	/**
	 * Each ChannelProfile creates one Measurement per entry here, so a fresh profile has all 22
	 * keys.
	 */
	public static final ObjectArray CHANNEL_NAMES = ObjectArray.of(
		new String[]{
			"L__", "R__", "C__",
			"SL_", "SR_",
			"SBL", "SBR",
			"SW_",
			"LH_", "RH_",
			"LW_", "RW_",
			"TML", "TMR",
			"TFL", "TFR",
			"TRL", "TRR",
			"RHL", "RHR",
			"SW1", "SW2"
		}
	);

	/**
	 * BASE_CHANNELS stops at LW_ and RW_ and keeps the single SW_. EXT_CHANNELS adds the TML to
	 * TRR names and uses SW1 and SW2 in place of SW_. Neither holds RHL or RHR.
	 */
	private static final ObjectArray BASE_CHANNELS = ObjectArray.of(
		new String[]{
			"L__", "R__", "C__",
			"SL_", "SR_",
			"SBL", "SBR",
			"SW_",
			"LH_", "RH_",
			"LW_", "RW_"
		}
	);
	private static final ObjectArray EXT_CHANNELS = ObjectArray.of(
		new String[]{
			"L__", "R__", "C__",
			"SL_", "SR_",
			"SBL", "SBR",
			"LH_", "RH_",
			"LW_", "RW_",
			"TML", "TMR",
			"TFL", "TFR",
			"TRL", "TRR",
			"SW1", "SW2"
		}
	);

	/**
	 * Appends to out without clearing it, one or two names per active option. SW1/SW2 and SW_ are
	 * exclusive: SW_ is added only when extraSixOption is not active and frontOption is.
	 */
	public static void addChannelNames(SpeakerSetting set, List out) {
		// Names come out in the order of these checks; for example, with only centerOption and
		// rearOption active, out gains C__, SL_ and SR_.
		if (set.centerOption.isActive()) {
			out.add("C__");
		}
		if (set.frontWideOption.isActive()) {
			out.add("L__");
			out.add("R__");
		}
		if (set.rearOption.isActive()) {
			out.add("SL_");
			out.add("SR_");
		}
		if (set.subwooferOption.isActive()) {
			out.add("SBL");
			out.add("SBR");
		}
		if (set.extraOneOption.isActive()) {
			out.add("LH_");
			out.add("RH_");
		}
		if (set.surroundOption.isActive()) {
			out.add("LW_");
			out.add("RW_");
		}
		if (set.extraThreeOption.isActive()) {
			out.add("TML");
			out.add("TMR");
		}
		if (set.extraTwoOption.isActive()) {
			out.add("TFL");
			out.add("TFR");
		}
		if (set.extraFourOption.isActive()) {
			out.add("TRL");
			out.add("TRR");
		}
		if (set.extraFiveOption.isActive()) {
			out.add("RHL");
			out.add("RHR");
		}

		if (set.extraSixOption.isActive()) {
			// Sub-Woofer 1/2 are adopted for No.6
			out.add("SW1");
			out.add("SW2");
		}

		else	if (set.frontOption.isActive()) {
			out.add("SW_");
		}
	}

	public static SpeakerSetup create() {
		SpeakerSetup instance = new SpeakerSetup();
		instance.reset();
		return instance;
	}

	private final Map profiles = new HashMap();

	/** The current memory as the receiver reports it; paramId 0 in getSetting and setSetting means this one. */
	public byte defaultProfile = (byte)1;

	/**
	 * Returns null for a profile id with no entry, such as 7 before any write, or for a channel
	 * name the profile lacks.
	 */
	public final Measurement getSetting(byte paramId, String channelName) {
		if (paramId == (byte)0) {
			paramId = this.defaultProfile;
		}
		ChannelProfile profile = (ChannelProfile)this.profiles.get(paramId);

		if (profile == null) {
			return null;
		}

		return (Measurement)profile.settings.get(channelName);
	}

	/**
	 * Unlike getSetting, this creates a missing profile or channel, so ids outside 1 to 6 become
	 * new entries until the next reset.
	 */
	public final Measurement setSetting(byte paramId, String channelName, int unitLen, int value) {
		if (paramId == (byte)0) {
			paramId = this.defaultProfile;
		}
		ChannelProfile profile = (ChannelProfile)this.profiles.get(paramId);

		if (profile == null) {
			profile = new ChannelProfile();
			this.profiles.put(paramId, profile);
		}

		Measurement setting = (Measurement)profile.settings.get(channelName);
		if (setting == null) {
			setting = new Measurement();
			profile.settings.put(channelName, setting);
		}

		setting.unit = unitLen;
		setting.rawValue = value;

		return setting;
	}

	/**
	 * Clears every profile, including any added by setSetting or setPreset, and rebuilds profiles
	 * 1 to 6 with fresh measurements.
	 */
	public final void reset() {
		this.profiles.clear();

		for (byte id : PARAM_IDS) {
			this.profiles.put(Byte.valueOf(id), new ChannelProfile());
		}
	}

	private final EqPreset[] presets = new EqPreset[] {
		new EqPreset(0, "EQ OFF", (byte)0),
		new EqPreset(1, "SYMMETRY", (byte)0),
		new EqPreset(2, "ALL CH ADJUST", (byte)0),
		new EqPreset(3, "FRONT ALIGN SYMMETRY", (byte)0),
		new EqPreset(4, "FRONT ALIGN", (byte)0),
		new EqPreset(5, "CUSTOM", (byte)0),
	};

	/**
	 * paramId 0 is not redirected to defaultProfile here, and an unmatched presetId leaves the
	 * profile's preset unchanged.
	 */
	public final void setPreset(byte paramId, byte presetId) {
		ChannelProfile profile = (ChannelProfile)this.profiles.get(Byte.valueOf(paramId));

		if (profile == null) {
			profile = new ChannelProfile();
			this.profiles.put(Byte.valueOf(paramId), profile);
		}

		for (EqPreset item : this.presets) {
			if (item.id == presetId) {
				profile.preset = item;
				break;
			}
		}
	}

	/**
	 * Private, so instances come from create, which runs reset; built directly, an instance would
	 * start with no profiles.
	 */
	private SpeakerSetup() {
	}
}
