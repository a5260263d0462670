/*
 * Immutable pairing of a label with an integer code.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public class Option {
	public final String label;
	public final int code;
	
	Option(String label, int code) {
		this.label = label;
		this.code = code;
	}
}
