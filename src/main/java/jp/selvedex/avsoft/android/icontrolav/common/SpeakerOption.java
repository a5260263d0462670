package jp.selvedex.avsoft.android.icontrolav.common;

/**
 * State of one speaker output in a speaker setting.
 */
public abstract class SpeakerOption {
	
	/**
	 * The only other constructor is package-visible, so subclasses must live in this package.
	 */
	private SpeakerOption() {}
	
	SpeakerOption(byte unused) {
		this();
	}
	
	/** Whether the output is in use. */
	public abstract boolean isActive();
	
	/** Whether the output is fixed. */
	public abstract boolean isFixed();
	
}
