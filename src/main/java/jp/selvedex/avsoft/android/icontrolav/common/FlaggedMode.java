/*
 * An Option carrying mode flags plus a paramLM code and a bit mask used for matching.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public class FlaggedMode extends Option {

	public final int paramLm, mask;
	public final ModeFlags flags;

	FlaggedMode(String label, ModeFlags flags, int paramSr, int paramLm, int mask) {
		super(label, paramSr);

		this.flags = flags;
		this.paramLm = paramLm;
		this.mask = mask;
	}

	/**
	 * Only bits set in mask are compared; for example, paramLm 0x0100 with mask 0xFF00 matches
	 * 0x01AB but not 0x02AB.
	 */
	public final boolean matches(int paramLMd) {
		int masked = this.paramLm & this.mask;
		return (this.mask & paramLMd) == masked;
	}
}
