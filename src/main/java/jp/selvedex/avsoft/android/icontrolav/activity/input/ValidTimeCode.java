/*
 * Valid time code built by TimeCode.ofSeconds from a plain second count.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class ValidTimeCode extends TimeCode {
	ValidTimeCode(long seconds) {
		super(seconds);
	}

	final boolean isValid() {
		return true;
	}
}
