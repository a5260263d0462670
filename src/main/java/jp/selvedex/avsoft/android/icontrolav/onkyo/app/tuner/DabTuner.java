/*
 * Drives a receiver's DAB tuner through ISCP commands and tracks the current station name and
 * preset number from the replies. start queries both values at once, then polls through a periodic
 * timer until stop is called. Seek and preset-step calls send a command and then re-query both
 * values. handleMessage applies incoming DSN and PRS replies, but only while the current zone's
 * selector is the DAB tuner, and tells listeners through the broadcaster when a value changes.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner;

import java.io.CharConversionException;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AbstractReceiver;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpArgument;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpMessage;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.PeriodicTimer;

public final class DabTuner {

	public enum DabTunerState {
		NONE,
		RADIO_TUNING,
		RADIO_STATION,
		TUNER_PRESET,
		TUNER_PRESET_LIST,
		;
	}

	private PeriodicTimer poller;
	private String station;
	private int presetNumber;
	AbstractReceiver receiver;
	/**
	 * Passes state changes on to the listeners added through addListener.
	 */
	private StateListenerBroadcaster handler = new StateListenerBroadcaster(this, (byte)0);

	private DabTuner(AbstractReceiver r) {
		this.receiver = r;
	}
	public static DabTuner create(AbstractReceiver r) {
		return new DabTuner(r);
	}
	
	/**
	 * Stopping first keeps at most one poller running. Clearing station makes the first DSN reply
	 * notify listeners.
	 */
	public final void start() {
		this.stop();
		
		station = null;
		queryStatus(IscpCommand.DSN);
		queryStatus(IscpCommand.PRS);
		poller = PeriodicTimer.create(new DabStatusRequester(this, this));
		poller.start(true, 5000);
	}
	public final void stop() {
		if (poller != null) {
			poller.cancel();
			poller = null;
		}
	}
	public final void addListener(StateListener l) {
		handler.add(l);
	}
	public final void removeListener(StateListener l) {
		handler.remove(l);
	}
	public final String getStation() {
		return station;
	}
	public final void seekUp() {
		seek(true);
	}
	public final void seekDown() {
		seek(false);
	}
	public final int getPresetCount() {
		return receiver.getDevice().info.getNriInfo().getPresetCapacity();
	}
	public final int getPresetNumber() {
		return presetNumber;
	}
	public final void selectPreset(int presetNumber) {
		// Valid preset numbers run from 1 to the preset capacity, and anything else is ignored.
		if (presetNumber <= 0 ||
				presetNumber > getPresetCount()) 
			return;
		// Sent as two uppercase hex digits, so preset 10 becomes "0A". The PRS query that follows
		// then refreshes presetNumber.
		sendCommand(IscpCommand.PRM, String.format("%02X", presetNumber));
		queryStatus(IscpCommand.PRS);
	}
	public final void nextPreset() {
		stepPreset(true);
	}
	public final void previousPreset() {
		stepPreset(false);
	}
	
	
	private void stepPreset(boolean next) {
		// Setting an empty name instead of null means the next DSN reply notifies listeners only
		// if its trimmed name is non-empty.
		station = "";
		sendCommand(IscpCommand.PRS, next ? "UP" : "DOWN");
		queryStatus(IscpCommand.PRS);
		queryStatus(IscpCommand.DSN);
	}

	private void seek(boolean direction) {
		station = "";
		sendCommand(IscpCommand.TUN, direction ? "UP" : "DOWN");
		sendCommand(IscpCommand.OSD, "ENTER");
		queryStatus(IscpCommand.PRS);
		queryStatus(IscpCommand.DSN);
	}
	protected final boolean queryStatus(IscpCommand cmd) {
		return receiver.sendCommand(cmd, "QSTN");
	}
	private boolean sendCommand(IscpCommand cmd, final String value ) {
		return receiver.sendCommand( cmd, value );
	}
	
	public final boolean handleMessage(IscpMessage message) {
		// Returns false, ignoring the message, unless the current zone's selector is the DAB
		// tuner. A return of true means the message was handled.
		SelectorId id = receiver.getSelectorAt(ZoneId.toEnum(BaseActivity.getCurrentZone().zoneIndex).index());
		if (id != SelectorId.TUNER_DAB) {
			return false;
		}
		
		switch (message.getCommand()) {
		
		case TUN: {
			message.getArgument();
		}
			break;
			
			
		case PRS: 
		{
			IscpArgument argument = message.getArgument();
			try {
				// The argument is read as hex. An unparsable argument leaves presetNumber
				// unchanged, and listeners are told only of a real change.
				int n = argument.getHexValue();
				if (presetNumber != n) {
					presetNumber = n;
					ZoneId zone = ZoneId.toEnum(BaseActivity.getCurrentZone().zoneIndex);
					handler.onStateChanged(DabTunerState.TUNER_PRESET, zone.index() == BaseActivity.getCurrentZone().zoneIndex, zone);
				}
			} catch(CharConversionException e) {
			}
		}
			break;
			
		case DSN:
		{
			IscpArgument argument = message.getArgument();
			// A repeat of the same trimmed name returns true without notifying listeners.
			if (station != null && station.equals(argument.toString().trim()))
				return true;
			station = argument.toString().trim();
			handler.onStateChanged(DabTunerState.RADIO_STATION, true, ZoneId.toEnum(BaseActivity.getCurrentZone().zoneIndex));
		}
			break;

		default:
			return false;
		}
		return true;
	}
}
