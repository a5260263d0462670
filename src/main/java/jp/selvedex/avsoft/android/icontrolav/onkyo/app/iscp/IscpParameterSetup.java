package jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp;

import java.util.EnumMap;

/**
 * Parameters of a setup reply (sNT, sPS, sMN, sTN). After an optional one-letter request class
 * (the 'C' of "CQSTNPS007"), the argument is a run of two-letter keys, each followed by its value:
 * PS three digits, BD three characters ("FM "), FQ five digits, FS three digits, and NM, the
 * name, to the end of the text. For example "PS007BDFM FQ08750NMJAZZ".
 */
public final class IscpParameterSetup {

	public enum SetupParam {
		PS(3),
		BD(3),
		FQ(5),
		FS(3),
		NM(-1);

		/** Characters of the value, or -1 for the rest of the text. */
		final int width;

		SetupParam(int width) {
			this.width = width;
		}

		static SetupParam find(String text, int at) {
			if (at + 2 > text.length()) {
				return null;
			}
			String key = text.substring(at, at + 2);
			for (SetupParam param : values()) {
				if (param.name().equals(key)) {
					return param;
				}
			}
			return null;
		}
	}

	private final EnumMap<SetupParam, String> values = new EnumMap<SetupParam, String>(SetupParam.class);

	/**
	 * The value of the given key, or null when the reply does not hold it.
	 */
	public final String get(SetupParam param) {
		return values.get(param);
	}

	/**
	 * Null when the argument holds no key, an unknown key or a value cut short.
	 */
	public static IscpParameterSetup parse(IscpCommand command, IscpArgument argument) {
		String text = argument.toString();
		int at = (SetupParam.find(text, 0) == null) ? 1 : 0;
		IscpParameterSetup setup = new IscpParameterSetup();
		while (at < text.length()) {
			SetupParam param = SetupParam.find(text, at);
			if (param == null) {
				return null;
			}
			at += 2;
			int end = (param.width < 0) ? text.length() : at + param.width;
			if (end > text.length()) {
				return null;
			}
			setup.values.put(param, text.substring(at, end));
			at = end;
		}
		return setup.values.isEmpty() ? null : setup;
	}
}
