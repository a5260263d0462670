package jp.selvedex.avsoft.android.icontrolav.activity.input;

/**
 * Immutable option. value is compared with the selected value to decide which view shows as
 * selected.
 */
class InputOptionEntry {
	InputOptionEntry(String label, int viewId, int value) {
		this.value = value;
		this.viewId = viewId;
		this.label = label;
	}
	
	/** The value associated with the option. */
	final public int value;

	/** The resource of the option TextView. */
	final public int viewId;

	/** The text displayed on the given option. */
	final public String label;
}
