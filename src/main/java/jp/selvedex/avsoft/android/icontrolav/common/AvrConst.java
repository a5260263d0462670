package jp.selvedex.avsoft.android.icontrolav.common;

import java.util.HashMap;
import java.util.Iterator;

import org.calmelin.util.ObjectArray;

public final class AvrConst {

	/**
	 * Keyed by each constant's value field, which the static block below fills, so fromParam finds
	 * PARAM_0 through PARAM_8.
	 */
	private static final HashMap valueByParam = new HashMap();

	public static final ChannelCode PARAM_0 = new ChannelCode(0);
	public static final ChannelCode PARAM_1 = new ChannelCode(1);
	public static final ChannelCode PARAM_2 = new ChannelCode(2);
	public static final ChannelCode PARAM_3 = new ChannelCode(3);
	public static final ChannelCode PARAM_4 = new ChannelCode(4);
	public static final ChannelCode PARAM_5 = new ChannelCode(5);
	public static final ChannelCode PARAM_6 = new ChannelCode(6);
	public static final ChannelCode PARAM_7 = new ChannelCode(7);
	public static final ChannelCode PARAM_8 = new ChannelCode(8);
	static {
		for (ChannelCode one : new ChannelCode[] {
			PARAM_0,
			PARAM_1,
			PARAM_2,
			PARAM_3,
			PARAM_4,
			PARAM_5,
			PARAM_6,
			PARAM_7,
			PARAM_8,
		}) {
			valueByParam.put(one.value, one);
		}
	}

	/**
	 * This is not in THROUGHS, so it never enters throughByParam. Its param of -1 makes isNull
	 * true.
	 */
	private static final AvrConst$StandbyThrough NULL_THROUGH = new AvrConst$StandbyThrough(-1, "---");
	public static final AvrConst$StandbyThrough OFF_THROUGH = new AvrConst$StandbyThrough(0, "OFF");
	public static final AvrConst$StandbyThrough LAST_THROUGH = new AvrConst$StandbyThrough(1, "LAST");
	public static final ObjectArray THROUGHS = ObjectArray.of(
		new AvrConst$StandbyThrough[] {
			OFF_THROUGH,
			LAST_THROUGH,
			new AvrConst$StandbyThrough(2, "BD"),
			new AvrConst$StandbyThrough(3, "HDMI1"),
			new AvrConst$StandbyThrough(4, "HDMI2"),
			new AvrConst$StandbyThrough(5, "HDMI3"),
			new AvrConst$StandbyThrough(6, "HDMI4"),
			new AvrConst$StandbyThrough(7, "HDMI5"),
			new AvrConst$StandbyThrough(8, "HDMI6"),
			new AvrConst$StandbyThrough(9, "HDMI7"),
			new AvrConst$StandbyThrough(10, "HDMI8")
		}
	);
	public static final byte[] PARAM_INDEXES = new byte[] { 0, 1, 2, 3, 4, 5, 6 };
	public static final String[] DSP_FEATURE_NAMES = new String[] {
		null,
		null,
		null,
		"Virtual Speakers",
		null,
		null,
		null,
		null,
		"PQLS Bitstream",
		"Full Band Phase Control",
		"Auto Phase Control Plus",
		"Advanced Sound Retriever",
		null,
		null,
		null,
		null,
		"Hi-bit32 Audio Signal Processing",
		"Hi-bit24 Audio Signal Processing",
		null,
		"Digital Filter",
		"AUDIO SCALER",
		null,
		null,
		null
	};

	public static final String[] UPSCALE_MODES = new String[] {
		"Auto",
		"Pure",
		"480i/576i",
		"480p/576p",
		"720p",
		"1080i",
		"1080p",
		"1080/24p",
		"4K",
		"4K/24p",
	};

	public static final String[] DISPLAY_TYPES = new String[] {
		"PDP",
		"LCD",
		"Front Projector",
		"Professional",
		"Memory",
	};
	static {

		// The map is built in a local and assigned once because the field is final. This block
		// must stay below THROUGHS, since static initializers run in textual order.
		HashMap _throughByParam = new HashMap();
		Iterator itr = THROUGHS.iterator();
		while (itr.hasNext()) {
			AvrConst$StandbyThrough t = (AvrConst$StandbyThrough)itr.next();
			_throughByParam.put(t.param, t);
		}
		throughByParam = _throughByParam;
	}

	private static final HashMap throughByParam;

	/**
	 * Never returns null: a param with no constant falls back to PARAM_0.
	 */
	public static ChannelCode fromParam(int param) {
		ChannelCode value = (ChannelCode)valueByParam.get(param);
		if (value == null) {
			value = PARAM_0;
		}
		return value;
	}

	/**
	 * Never returns null: a param outside 0..10 yields NULL_THROUGH, shown as "---".
	 */
	public static AvrConst$StandbyThrough throughFromParam(int param) {
		AvrConst$StandbyThrough t = (AvrConst$StandbyThrough)throughByParam.get(param);
		if (t == null) {
			t = NULL_THROUGH;
		}
		return t;
	}
}
