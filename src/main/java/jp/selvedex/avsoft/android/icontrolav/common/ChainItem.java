package jp.selvedex.avsoft.android.icontrolav.common;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * An AvrListener that knows the StepQueue it was added to.
 */
public class ChainItem extends AvrListener {
	StepQueue chain;

	/**
	 * Gets the chain the listener is associated with.
	 * @return the chain
	 */
	public final StepQueue getChain() {
		return chain;
	}
	
}
