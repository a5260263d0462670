package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * Interface to receive an item index.
 *
 */
public interface IndexListener {
	/**
	 * Called with the index of the target item.
	 *
	 * @param index item index
	 */
	public void onIndexChanged(int index) ;
}
