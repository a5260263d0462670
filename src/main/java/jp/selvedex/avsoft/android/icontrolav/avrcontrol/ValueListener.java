package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * interface to receive item values
 *
 */
public interface ValueListener {
	
	/**
	 * Receives an item by name.
	 * @param name item name
	 * @return whether the item is accepted
	 */
	boolean acceptName(String name);

	/**
	 * Receives an item by number.
	 * @param index item number
	 * @return whether the item is accepted
	 */
	boolean acceptIndex(int index);

}
