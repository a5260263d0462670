/*
 * Fallback rate that fromCode returns for unlisted codes: code -1, frequency 0, displayed as
 * "???".
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

/**
 * 不明なサンプルレート
 *
 */
final class SampleRateUnknown extends SampleRate {

	SampleRateUnknown(String unit) {
		super(-1, unit);
	}

	@Override
	public final String format() {return "???";};

}
