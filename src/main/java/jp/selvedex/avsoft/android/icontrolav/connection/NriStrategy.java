/*
 * Identifies the receiver by sending NRIQSTN and parsing the NRI reply, then picks a dispatcher
 * from AvrSequence's NRI maps. handleConnect sets state 1 so AvrSequence.sendRaw forwards replies
 * to handleText. handleText stores the parsed info, derives the lookup record from the model year,
 * and either installs the dispatcher in state 2 or stops the connection.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.DeviceIdentifier;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.DeviceProvider;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ListItem;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.RangeChecker;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.SharedResourceLoader;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NriInfo;

final class NriStrategy implements AvrStrategy {
	
	final AvrSequence avr;

	NriStrategy(AvrSequence sequence) {
		avr = sequence;
	}

	@Override
	public final void handleText(String data) {

		CommandSequence.log.debug("AVR : " + data);
        // Shorter text, or text without the NRI prefix, is ignored and the state does not change.
        if(data.length() > 3 && data.startsWith("NRI"))
        {
            NriInfo nriinfo = NriInfo.parse(data.substring("NRI".length()));
            avr.getAvrState().info.setNriInfo(nriinfo);
            DeviceIdentifier deviceid = DeviceIdentifier.fromNriInfo(avr.connectParams.getDevice(),nriinfo);
            avr.getAvrState().info.setInputSourceType(deviceid);
            avr.currentInput = deviceid.getGeneration();
            // the generation used for the lookup is derived from the model year
            avr.currentInput = new CategoryRecord("BB", nriinfo.getModelYear() - 2010);

            // Example: model year 2016 gives CategoryRecord("BB", 6), which replaces the
            // generation assigned just above.
            boolean hasCommand = avr.namesByInputNri.get(avr.currentInput) != null && avr.namesByInputNri.get(avr.currentInput).isSupported();
            if(!hasCommand)
            {
            	// Missing or unsupported provider: its model name, if any, is kept for
            	// getModelName, the timer is cancelled, the sender stopped, and state 3 is
            	// notified from state 0.
            	avr.modelName = avr.namesByInputNri.get(avr.currentInput) == null ? null : avr.namesByInputNri.get(avr.currentInput).getModelName();
            	
                if (null != avr.timer) {

                	avr.timer.cancel();
                	avr.timer = null;
                }
                avr.sender.stop();
                avr.state = 0;
                avr.notifyState(3);
            } else
            {
            	// A supported provider that yields no dispatcher ends the connection the same way.
            	avr.currentCommand = avr.namesByInputNri.get(avr.currentInput) == null ? null : avr.namesByInputNri.get(avr.currentInput).createDispatcher(avr.host);
                if (null == avr.currentCommand) {

                    if (null != avr.timer) {

                    	avr.timer.cancel();
                    	avr.timer = null;
                    }
                    avr.sender.stop();
                    avr.state = 0;
                    avr.notifyState(3);
                } else {

                    // Every dispatcher from this table must be an AvrController or this
                    // cast throws.
                    avr.getAvrState().applyInputControl(((AvrController)avr.currentCommand).getSettings(), avr.currentCommand instanceof RangeChecker);
                    // From here replies go to the dispatcher until finishListener sets state 3.
                    avr.state = 2;
                    avr.currentCommand.setCallback(avr.finishListener);
                }
            }
            // Runs on every NRI reply, whichever branch ran above.
            if(nriinfo.getModelYear() <= 2016)
                avr.getAvrState().status.audioStatus.reset();
        }
	}

	@Override
	public final void handleConnect(DeviceInfo connectParams) {

	    // The label goes over the socket unless the sequence counts as disconnected or the item is
	    // flagged, in which case the entries are replayed locally.
	    final String commands = "NRIQSTN";
		
			// Set before sending so the reply is routed to handleText.
			avr.state = 1;
            ListItem items = new ListItem(commands);
            
            if(connectParams.getDemoRgd() != null)
            {
            	// demo device: the reply is read from a bundled NRI file
                String fname = null;
                // The host name picks the bundled file; the NRI prefix lets handleText accept its
                // content.
                if("SC-XXXXX/DEMO1".equals(avr.host.getName()))
                    fname = "DEMO-SC-LX901.xml";
                else
                    fname = "DEMO-VSX831.xml";
                String data =  SharedResourceLoader.getInstance().readSharedResource(fname);
                items.entries.add("NRI" + data);
            }
            avr.sendCommand(items);
	}

	@Override
	public final CategoryRecord lookupInput(String key) {
		return AvrSequence.inputsByNameNri.get(key);
	}
}
