/*
 * Read-only, index-based access to a fixed array of Option entries supplied within the package.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class OptionList {
	
	private final Option[] options;
	
	OptionList(Option[] options) {
		this.options = options;
	}
	
	public final int size() {
		return options.length;
	}
	
	public final Option get(int i) {
		return options[i];
	}
	
}
