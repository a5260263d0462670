/*
 * Drives the AVR connection on top of CommandSequence: prepare picks the NRI or RGD strategy,
 * startSequence hands the connect to it, and text arriving in state 1 goes to that strategy, which
 * installs a dispatcher as currentCommand. Two static pairs of maps, built once from fixed
 * provider arrays, turn a key into a CategoryRecord and a record back into its DeviceProvider. The
 * strategies read these maps and write currentInput, modelName, state, timer and currentCommand
 * directly.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import java.util.HashMap;
import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.common.CategoryRecord;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvScalerDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrControl;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrInfoProvider;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.BasicAvrProfile;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.DeviceProvider;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ExtendedAvrProfile;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy13Avr;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy15Avr;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy16Receiver;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.MhlAvrProfile;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.AvrInfo;

import org.calmelin.util.ObjectArray;

final class AvrSequence extends CommandSequence {

    static final HashMap<String, CategoryRecord> inputsByName;
    static final HashMap<CategoryRecord, DeviceProvider> namesByInput;
    /**
     * Providers for the RGD path; the first entry also supplies defaultInput. If two providers
     * share a key or record, the later put wins.
     */
    private static final ObjectArray commandTable = ObjectArray.of(new DeviceProvider[]{ Fy16Receiver.FACTORY2, Fy15Avr.factory2, AvrControl.NO_OP_LISTENER, AvScalerDevice.factory, AvrDevice.PROFILE, Fy13Avr.FACTORY, BasicAvrProfile.PROVIDER, ExtendedAvrProfile.PROVIDER_BF2, ExtendedAvrProfile.PROVIDER_BF3, MhlAvrProfile.PROVIDER });
    static
    {
        inputsByName = new HashMap<>();
        namesByInput = new HashMap<>();
        for (Iterator<?> iterator = commandTable.iterator(); iterator.hasNext();)
        {
            DeviceProvider deviceProvider = (DeviceProvider)iterator.next();
            inputsByName.put(deviceProvider.getKey(), deviceProvider.getRecord());
            namesByInput.put(deviceProvider.getRecord(), deviceProvider);
        }

    }
    
    /**
     * The only provider for the NRI path, read through the Nri maps.
     */
    private static final ObjectArray modeTable = ObjectArray.of(new DeviceProvider[]{ AvrController2.factory });

    final static HashMap<String, CategoryRecord> inputsByNameNri;
    final static HashMap<CategoryRecord, DeviceProvider> namesByInputNri;
    
    static
    {
        inputsByNameNri = new HashMap<>();
        namesByInputNri = new HashMap<>();
        for (Iterator<?> iterator = modeTable.iterator(); iterator.hasNext();)
        {
            DeviceProvider deviceProvider = (DeviceProvider)iterator.next();
            inputsByNameNri.put(deviceProvider.getKey(), deviceProvider.getRecord());
            namesByInputNri.put(deviceProvider.getRecord(), deviceProvider);
        }
    }

    private static final CategoryRecord defaultInput = ((DeviceProvider) commandTable.get(0)).getRecord();
    
    private final AvrMemory avrState = new AvrMemory();

    /**
     * Starts as DeviceInfo.defaultInfo; startSequence replaces it before the strategies parse
     * replies against its device.
     */
    DeviceInfo connectParams;
    private AvrStrategy strategy;
    final AvrInfoProvider host;
    public AvrSequence(DeviceConnection device){
        super("AVR", device);
        currentInput = null;
        modelName = null;
        connectParams = DeviceInfo.defaultInfo;
        strategy = null;
        host = new AvrHost(this);
    }


	@Override
	final protected void sendRaw(String data) {

		// The strategies set state 1 while identifying the model; text in that state is dropped if
		// no strategy exists yet.
		switch (state) {

        case 1:
            if (strategy != null) {

            	strategy.handleText(data);
            }
            break;
            
		default:
			super.sendRaw(data);
			break;
		}
	}

    @Override
    protected final boolean prepare(DeviceInfo deviceInfo)
    {
        // A new strategy is made on every connect, before startSequence needs it.
        if(deviceInfo.isOnkyoModel())
            strategy = new NriStrategy(this);
        else
            strategy = new RgdStrategy(this);
        // Stored info and status are cleared so nothing carries over from the previous device;
        // when the connection already knows the model, currentInput is pre-filled from the
        // strategy's key map.
        device.disconnect();
        avrState.info.reset();
        avrState.status.reset();
        AvrInfo avrInfo = device.lookupInfo(deviceInfo.getModelName());
        if(avrInfo != null)
            currentInput = strategy.lookupInput(avrInfo.key);
        return true;
    }
    
    public final ListeningModeTable findListeningMode(String s)
    {
        return device.lookupMode(s);
    }

	@Override
	public void reset() {
		
		super.reset();
		// The base reset does not touch currentInput.
		currentInput = null;
	}

	@Override
	protected final void startSequence(DeviceInfo deviceInfo) {

		 // No timeout is armed when isDisconnected() is true, since replies are then replayed
		 // locally.
		 if (!isDisconnected()) {

			 startTimeout();
		 }
		 
		 connectParams = deviceInfo;
		 
		 strategy.handleConnect(deviceInfo);
	}

    public final AvrMemory getAvrState()
    {
        return avrState;
    }

    String modelName;
    CategoryRecord currentInput;

	public final String getModelName() {

		return modelName;
	}

    public final ListeningModeTable getListeningMode()
    {
        // Only these two dispatcher types carry a mode table; anything else, including null, gives
        // ListeningModeTable.DEFAULT.
        return currentCommand instanceof AvScalerDevice ? ((AvScalerDevice)currentCommand).getModeTable() : (currentCommand instanceof AvrController2 ? ((AvrController2)currentCommand).getListeningModeTable() : ListeningModeTable.DEFAULT);
    }


}
