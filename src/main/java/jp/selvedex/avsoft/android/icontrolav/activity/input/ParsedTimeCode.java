/*
 * Valid time code produced by TimeCode.parse from non-null text.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class ParsedTimeCode extends TimeCode {
	ParsedTimeCode(long seconds) {
		super(seconds);
	}

	final boolean isValid() {
		return true;
	}
}
