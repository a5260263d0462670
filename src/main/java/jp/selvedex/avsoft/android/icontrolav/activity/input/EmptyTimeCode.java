/*
 * Zero-second time code that always reports itself invalid; TimeCode.EMPTY holds one.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

final class EmptyTimeCode extends TimeCode {
	EmptyTimeCode() {
		super(0L);
	}

	final boolean isValid() {
		return false;
	}
}
