package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * A common implementation of {@link Control}, using a command key.
 * Without a device, or when the device reports isConnected(), checkDemoMode() is used instead of sending the key.
 * 
 * @see Control
 *
 */
class StatusControl implements Control
{
	final ControlSetBase owner;
	final String key;
	StatusControl(ControlSetBase owner, String key) {
		this.owner = owner;
		this.key = key;
	}
	@Override
	public final boolean isAvailable() {
		return true;
	}
	/**
	 * Sends the key only when a device is present and its isConnected() returns false, and then
	 * returns the send result. Otherwise the answer comes from checkDemoMode().
	 */
	@Override
    public final boolean isActive()
    {
		AvrController device = this.owner.getDevice();
		if(device == null || device.isConnected()){
			return checkDemoMode();
		}else{
			return device.sendCommand(key);
		}
    }
	/**
	 * Returns false here. DemoKeyControl overrides it to send the demo key items.
	 */
	boolean checkDemoMode() {
		return false;
	}
}
