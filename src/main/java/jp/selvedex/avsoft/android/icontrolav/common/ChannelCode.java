/*
 * Immutable wrapper for an integer channel code, created only inside this package.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class ChannelCode {
	public final int value;

	ChannelCode(int value) {
		this.value = value;
	}
}
