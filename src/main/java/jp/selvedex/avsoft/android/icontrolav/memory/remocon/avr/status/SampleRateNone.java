/*
 * Represents the absence of a sample rate: code 7, frequency 0, isNone true, displayed as "---".
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

final class SampleRateNone extends SampleRate {

	SampleRateNone(String unit) {
		super(7, unit);
	}

	@Override
	public final boolean isNone() {return true;};

	@Override
	public final String format() {return "---";};

}
