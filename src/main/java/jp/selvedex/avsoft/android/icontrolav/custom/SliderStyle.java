/*
 * Holds three drawable resource ids for a slider, copied from a SliderStyleBuilder at
 * construction.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

public final class SliderStyle {
	public final int backgroundRes;
	public final int thumbRes;
	public final int activeThumbRes;
	
	SliderStyle(final SliderStyleBuilder builder_) {
		this.backgroundRes = builder_.backgroundRes;
		this.thumbRes = builder_.thumbRes;
		this.activeThumbRes = builder_.activeThumbRes;
	}
}
