/*
 * Adapts an AvrSequence to the AvrInfoProvider view that dispatchers receive. Every call is
 * forwarded to the wrapped sequence or to its DeviceConnection, so the adapter holds no state
 * beyond that one reference. AvrSequence builds one in its constructor and passes it to
 * DeviceProvider.createDispatcher, so dispatchers can send items and read the AvrMemory without
 * holding the sequence itself.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrInfoProvider;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ListItem;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

final class AvrHost implements AvrInfoProvider
{

    final AvrSequence avr;

    AvrHost(AvrSequence avrsequence)
    {
    	avr = avrsequence;
    }

    @Override
    public final DeviceInfo getChannel() {

    	return avr.connectParams;
    }
    
    @Override
    public final String getName() {
    	
        return avr.device.getModelName();
    }

	@Override
	public final boolean isConnected() {
		// True while offline, when commands are answered locally instead of sent.
		return avr.isDisconnected();
	}

	@Override
	public final boolean sendCommand(ListItem items) {
		
		avr.sendCommand(items);
		// Always reports success, even when the sequence only logs the command because the device
		// is inactive.
		return true;
	}

	@Override
	public final AvrMemory getAvr() {

		return avr.getAvrState();
	}

	@Override
	public final InputFunctionList findInputInfo(String inputName) {
		
		return avr.device.findInput(inputName);
	}

	@Override
	public final ListeningModeTable findListeningMode(String ident) {
		
		return avr.findListeningMode(ident);
	}
}
