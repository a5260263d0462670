/*
 * Runs the BDP connection with the reliable flag passed to its ConnectionManager; it skips
 * identification, going straight to state 3 and posting creation of a StatusChecker.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CommandChannel;

final class BdpSequence extends CommandSequence {

	public BdpSequence(DeviceConnection device) {

		super("BDP", device, true);
	}

	@Override
	protected final void startSequence(DeviceInfo deviceInfo) {
		
        final CommandChannel host = new BdpHost(this, deviceInfo);
        
		final Runnable postSender = new BdpStartRunnable(this, host);
		device.post(postSender);
		state = 3;
		notifyState(0);
	}
}
