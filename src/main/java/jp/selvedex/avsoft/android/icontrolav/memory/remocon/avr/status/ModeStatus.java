package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

/**
 * The receiver's reported mode status by its code; a code that no reply has named reads as
 * NOT_AVAILABLE.
 */
public final class ModeStatus {
	public static final ModeStatus NOT_AVAILABLE = new ModeStatus(-1);
	private static final ModeStatus[] VALUES = { new ModeStatus(0), new ModeStatus(1) };
	public final int code;

	private ModeStatus(int code) {
		this.code = code;
	}

	public static ModeStatus fromCode(int code) {
		for (ModeStatus status : VALUES) {
			if (status.code == code) {
				return status;
			}
		}
		return NOT_AVAILABLE;
	}
}
