package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

/**
 * The listening mode beside its code: the sub mode (DSP type) the name lookup needs, and the name
 * a receiver that reports it directly gives.
 */
public final class ListeningModeStatus {
	public int subMode;
	/** Null until the receiver reports a name. */
	public String displayName;
}
