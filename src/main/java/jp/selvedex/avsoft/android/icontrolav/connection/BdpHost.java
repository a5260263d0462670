/*
 * Exposes a BdpSequence as the CommandChannel given to its StatusChecker, forwarding sends and the
 * connection check to the sequence and returning the DeviceInfo captured when the sequence
 * started.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.CommandChannel;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ListItem;

final class BdpHost implements CommandChannel {
	
	final BdpSequence sequence;

	private final DeviceInfo connectParams;
	
	BdpHost(BdpSequence sequence, DeviceInfo connectParams) {
		
		this.sequence = sequence;
		this.connectParams = connectParams;
	}
	
	@Override
	public final boolean isConnected() {
		
	    return sequence.isDisconnected();
	}

	@Override
	public final boolean sendCommand(ListItem item) {
		
		sequence.sendCommand(item);
		return true;
	}

	@Override
	public final DeviceInfo getChannel() {

		return connectParams;
	}

}
