package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

/**
 * The listening mode beside its code: the sub mode (DSP type) the name lookup needs, the name a
 * receiver that reports it directly gives, the channel id and the last mode parameter reported.
 */
public final class ListeningModeStatus {
	public int subMode;
	/** Null until the receiver reports a name. */
	public String displayName;
	/** -1 when the reply's digit is not a number. */
	public byte channelId;
	public byte paramMode;
	public String paramName;
	public int paramType;
	public int paramValue;

	/**
	 * Keeps the parameter as reported, -1 fields included.
	 */
	public final void setParam(byte mode, String name, int type, int value) {
		this.paramMode = mode;
		this.paramName = name;
		this.paramType = type;
		this.paramValue = value;
	}
}
