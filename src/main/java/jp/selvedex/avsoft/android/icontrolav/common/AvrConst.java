/*
 * Holds constant tables for receiver settings and maps integer params back to shared constant
 * objects. Static initialization runs top to bottom. valueByParam is created first, the nine
 * ChannelCode constants are registered into it, and then THROUGHS is built and indexed by param
 * into throughByParam. fromParam and throughFromParam read those maps and substitute a fallback
 * constant instead of returning null.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import org.calmelin.util.ObjectArray;

public final class AvrConst {

	/**
	 * Filled by the static block below from each constant's value; its declaration comes first, so
	 * the map exists before those puts run.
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
	 * Not part of THROUGHS, so it has no map entry. throughFromParam returns it for any param
	 * without a match, and its negative param makes isNull true.
	 */
	private static final StandbyThrough NULL_THROUGH = new StandbyThrough(-1, "---");
	public static final StandbyThrough OFF_THROUGH = new StandbyThrough(0, "OFF");
	public static final StandbyThrough LAST_THROUGH = new StandbyThrough(1, "LAST");
	public static final ObjectArray THROUGHS = ObjectArray.of(
		new StandbyThrough[] {
			OFF_THROUGH,
			LAST_THROUGH,
			new StandbyThrough(2, "BD"),
			new StandbyThrough(3, "HDMI1"),
			new StandbyThrough(4, "HDMI2"),
			new StandbyThrough(5, "HDMI3"),
			new StandbyThrough(6, "HDMI4"),
			new StandbyThrough(7, "HDMI5"),
			new StandbyThrough(8, "HDMI6"),
			new StandbyThrough(9, "HDMI7"),
			new StandbyThrough(10, "HDMI8")
		}
	);
	public static final byte[] PARAM_INDEXES = new byte[] { 0, 1, 2, 3, 4, 5, 6 };
	/**
	 * Indexed by position, and null slots have no display name; for example, index 3 gives
	 * "Virtual Speakers" while index 0 gives null.
	 */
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

		// Static initializers run in textual order, so THROUGHS is already built here. The blank
		// final field is assigned once, at the end. Params are int, so the keys are Integer and
		// match the autoboxed lookup in throughFromParam.
		HashMap _throughByParam = new HashMap();
		Iterator itr = THROUGHS.iterator();
		while (itr.hasNext()) {
			StandbyThrough t = (StandbyThrough)itr.next();
			_throughByParam.put(t.param, t);
		}
		throughByParam = _throughByParam;
	}

	private static final HashMap throughByParam;

	/**
	 * Unmatched params map to PARAM_0, so the result is never null.
	 */
	public static ChannelCode fromParam(int param) {
		ChannelCode value = (ChannelCode)valueByParam.get(param);
		if (value == null) {
			value = PARAM_0;
		}
		return value;
	}

	/**
	 * For example, 5 yields the HDMI3 entry and 11 yields NULL_THROUGH.
	 */
	public static StandbyThrough throughFromParam(int param) {
		StandbyThrough t = (StandbyThrough)throughByParam.get(param);
		if (t == null) {
			t = NULL_THROUGH;
		}
		return t;
	}

	/**
	 * The constructor is private, so the three constants are the only instances and can be
	 * compared with ==.
	 */
	public static final class Effectiveness {

		public static final Effectiveness UNKNOWN = new Effectiveness(
			ID._UNKNOWN
		);
		public static final Effectiveness ON = new Effectiveness(
			ID._ON
		);
		public static final Effectiveness OFF = new Effectiveness(
			ID._OFF
		);

		private final ID state;

		private Effectiveness(ID state) {
			this.state = state;
		}

		public final boolean isUnknown() {
			return this.state == ID._UNKNOWN;
		}
		public final boolean isOff() {
			return this.state == ID._OFF;
		}
		public final boolean isOn() {
			return this.state == ID._ON;
		}

		/**
		 * State tag for Effectiveness. It is private, so callers use that class's three
		 * constants.
		 */
		private enum ID {
			_UNKNOWN,
			_ON,
			_OFF
		}
	}

	public static class StandbyThrough implements Serializable {
		private static final long serialVersionUID = 6934428388692756830L;

		public final int param;
		public final String display;

		StandbyThrough(int param, String display) {
			this.param = param;
			this.display = display;
		}

		/**
		 * Serialization writes a Mutable copy instead, and readResolve rebuilds a new
		 * StandbyThrough. A deserialized value is therefore not the same object as OFF_THROUGH or
		 * the other constants, so test it with isOff, isLast or param rather than ==.
		 */
		private Object writeReplace() {
			return new Mutable(this);
		}

		public boolean isLast() {
			return this.param == 1;
		}
		public boolean isNull() {
			return this.param < 0;
		}
		public boolean isOff() {
			return this.param == 0;
		}

		static class Mutable implements Serializable {
			private static final long serialVersionUID = 7278318650312079341L;

			int param;
			String display;

			Mutable(StandbyThrough in) {
				this.param = in.param;
				this.display = in.display;
			}

			private Object readResolve() {
				return new StandbyThrough(this.param, this.display);
			}
		}
	}
}
