/*
 * Identifies the receiver from RGD replies and picks a dispatcher from AvrSequence's main maps.
 * When the connection already holds info for the model, handleConnect skips the query and reuses
 * the currentInput set in AvrSequence.prepare. Otherwise it enters state 1 and sends ?RGD, or a
 * reply built from the demo identifier. handleText parses the reply, and both paths end in
 * selectInput.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.DeviceIdentifier;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.DeviceProvider;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ListItem;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.RangeChecker;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.AvrInfo;

final class RgdStrategy implements AvrStrategy {
	
	final AvrSequence avr;

	RgdStrategy(AvrSequence sequence) {
		avr = sequence;
	}
	
    private void selectInput(CategoryRecord category)
    {
        // A missing or unsupported provider ends the connection: modelName takes its name or null,
        // the timer is cancelled, the sender stopped, state set to 0 and 3 notified.
        boolean hasCommand = AvrSequence.namesByInput.get(category) != null && AvrSequence.namesByInput.get(category).isSupported();
        if(!hasCommand)
        {
        	avr.modelName = AvrSequence.namesByInput.get(category) == null ? null : AvrSequence.namesByInput.get(category).getModelName();
        	
            if (null != avr.timer) {

            	avr.timer.cancel();
            	avr.timer = null;
            }
            avr.sender.stop();
            avr.state = 0;
            avr.notifyState(3);
            return;
        } else
        {
        	// A provider that yields no dispatcher ends it the same way.
        	avr.currentCommand = AvrSequence.namesByInput.get(category) == null ? null : AvrSequence.namesByInput.get(category).createDispatcher(avr.host);
            if (null == avr.currentCommand) {

                if (null != avr.timer) {

                	avr.timer.cancel();
                	avr.timer = null;
                }
                avr.sender.stop();
                avr.state = 0;
                avr.notifyState(3);
            } else {

                // Every dispatcher from this table must be an AvrController or this cast
                // throws.
                avr.getAvrState().applyInputControl(((AvrController)avr.currentCommand).getSettings(), avr.currentCommand instanceof RangeChecker);
                // Replies now go to the dispatcher until finishListener sets state 3.
                avr.state = 2;
                avr.currentCommand.setCallback(avr.finishListener);
            }
        }
    }

	@Override
	public final void handleText(String data) {

		CommandSequence.log.debug("AVR : " + data);
        // Text without the RGD prefix, or the bare prefix, is ignored.
        if(data.length() > 3 && data.startsWith("RGD"))
        {
            DeviceIdentifier deviceid = DeviceIdentifier.parse(avr.connectParams.getDevice(),data);
            avr.getAvrState().info.setInputSourceType(deviceid);
            avr.currentInput = deviceid.getGeneration();
            selectInput(avr.currentInput);
        }
	}

	@Override
	public final void handleConnect(DeviceInfo connectParams) {

        AvrInfo avrInfo = avr.device.lookupInfo(connectParams.getModelName());
        if(avrInfo != null)
        {
            // Known model: stored info supplies the status and no query is sent.
            avr.getAvrState().info.applyStatus(avrInfo);
            selectInput(avr.currentInput);
        } else
        {
            avr.state = 1;
            DeviceIdentifier deviceid = connectParams.getDemoRgd();
            if(deviceid == null)
            {
            	ListItem rgdItem = new ListItem("?RGD");
            	avr.sendCommand(rgdItem);
            } else
            {
                // The built reply is replayed through sendRaw only when the sequence counts as
                // disconnected or the item is flagged.
                ListItem items = new ListItem();
                String buff = deviceid.toCommandString();
                items.entries.add(buff);
                avr.sendCommand(items);
            }
        }
    
	}

	@Override
	public final CategoryRecord lookupInput(String key) {
		return AvrSequence.inputsByName.get(key);
	}

}
