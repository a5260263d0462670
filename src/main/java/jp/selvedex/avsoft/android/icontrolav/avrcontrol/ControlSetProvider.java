package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * Interface to get ControlSet.
 * 
 * @see ControlSet
 *
 */
public interface ControlSetProvider
{
	/**
	 * get the control set.
	 * @return Control Set for the model.
	 */
	public ControlSet getControlSet();
}
