/*
 * A FlaggedMode plus two booleans that parseOptimum reads from the JSON keys onOptSur and
 * onNotOptSur.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class OptimumMode extends FlaggedMode {
	public final boolean onOptimumSurround, onNotOptimumSurround;

	OptimumMode(
		String label,
		ModeFlags flags,
		int paramSr,
		int paramLm,
		int mask,
		boolean onOptimumSurround_, boolean onNotOptimumSurround_
	) {
		super(label, flags, paramSr, paramLm, mask);

		this.onOptimumSurround = onOptimumSurround_;
		this.onNotOptimumSurround = onNotOptimumSurround_;
	}
}
