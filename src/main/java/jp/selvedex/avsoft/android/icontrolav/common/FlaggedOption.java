/*
 * A FlaggedMode that also records whether the option is enabled, fixed when constructed.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class FlaggedOption extends FlaggedMode {

	public final boolean enabled;
	
	FlaggedOption(String name, ModeFlags flags, int on, int off, int auto, boolean enabled) {
		super(name, flags, on, off, auto);
		this.enabled = enabled;
	}
	
}
