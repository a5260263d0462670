package jp.selvedex.avsoft.android.icontrolav.common;

/**
 * Only the three constants exist because the constructor is private. Test state with isOn, isOff
 * or isUnknown; equals is not overridden.
 */
public final class AvrConst$Effectiveness {

	public static final AvrConst$Effectiveness UNKNOWN = new AvrConst$Effectiveness(
		AvrConst$Effectiveness$ID._UNKNOWN
	);
	public static final AvrConst$Effectiveness ON = new AvrConst$Effectiveness(
		AvrConst$Effectiveness$ID._ON
	);
	public static final AvrConst$Effectiveness OFF = new AvrConst$Effectiveness(
		AvrConst$Effectiveness$ID._OFF
	);

	private final AvrConst$Effectiveness$ID state;

	private AvrConst$Effectiveness(AvrConst$Effectiveness$ID state) {
		this.state = state;
	}

	public final boolean isUnknown() {
		return this.state == AvrConst$Effectiveness$ID._UNKNOWN;
	}
	public final boolean isOff() {
		return this.state == AvrConst$Effectiveness$ID._OFF;
	}
	public final boolean isOn() {
		return this.state == AvrConst$Effectiveness$ID._ON;
	}
}
