/*
 * Base life cycle for one device connection: connect resets, calls prepare, opens the
 * ConnectionManager, installs the ResponseListener and calls startSequence, where prepare and
 * startSequence are subclass hooks. Replies reach sendRaw on the device queue and go to
 * currentCommand in states 2 and 3, and isReady means state 3. Outgoing ListItems are posted ahead
 * on the queue for sending, or their canned reply lines are replayed into sendRaw after a delay.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.common.CountdownTimer;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrCommandDispatcher;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.IndexListener;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ListItem;

import org.calmelin.util.TaggedLog;

class CommandSequence {

	static final TaggedLog log = AvrCommandDispatcher.LOG;
	
	/**
	 * Copied into the sender's magic-packet retry flag on each connect; the constructor's reliable
	 * argument goes only to the ConnectionManager.
	 */
	public boolean reliable = false;

	private final ConnectionCallback responseListener = new ResponseListener(this);

	final protected IndexListener finishListener = new FinishCallback(this);
	
	protected final DeviceConnection device;

	protected int state;

    protected AvrCommandDispatcher currentCommand;
	
    protected CountdownTimer timer;
    
    final String name;
    
    
    private SequenceListener sequenceListener;
	
    protected final ConnectionManager sender;
	
	public CommandSequence(String name, DeviceConnection device) {
		this(name, device, false);
	}

	public CommandSequence(String name, DeviceConnection device, boolean reliable) {

		this.name = name;
		this.device = device;
		state = 0;
		currentCommand = null;
		timer = null;
		sequenceListener = null;
		sender = new ConnectionManager(device, reliable);
	}

	void notifyError(int error) {

		if (null != sequenceListener) {

			sequenceListener.onErrorCode(this, error);
		}
	}

	protected final void notifyState(int newState) {

		if (null != sequenceListener) {

			sequenceListener.onStateChanged(this, newState);
		}
	}

	protected void sendRaw(String data) {

		switch (state) {

		case 2:
		case 3:
			if (null != currentCommand) {

				currentCommand.dispatch(data);
			}
			break;

		default:
			break;
		}
	}

	protected final void sendCommand(ListItem items){

		if (null != items) {

			String data = items.label;
			int end = 0;
			// End values other than 1 or 2 are sent as 0.
			switch (items.end) {

			case 1:
				end = 1;
				break;

			case 2:
				end = 2;
				break;
			}

			if (isDisconnected() || items.flagged) {

				// replies are fed back locally instead of being sent to the device
				if (null != items.entries) {

					for (Iterator<?> iterator = items.entries.iterator(); iterator.hasNext();) {

						final String line = (String)iterator.next();
						// Every reply line is scheduled with the same delay, items.start.
						device.postDelayed(new ReplyRunnable(this, line), items.start);
					}
				}
			} else if (null != data) {

				// An inactive device only logs the command; an active but unavailable one stops
				// the sender and reports error 8.
				if (device.isActive()) {
					
					if (device.isAvailable()) {
						
						device.postFront(new SendCommandRunnable(this, data, end));
					} else {

						sender.stop();
						notifyError(8);
					}
				} else {
					
					Log2.debug("Command", "Don't SendCmd [Device not Active] : " + data);
				}
			}
		}
	}

	public final void connect(DeviceInfo deviceInfo, SequenceListener listener) {
		
		Log2.debug("Command", "StartConnect : " + name);

		// reset clears sequenceListener, so the new one must be stored after it.
		reset();

		sequenceListener = listener;

		prepare(deviceInfo);

		// A failed socket connect notifies state 1 and returns before onConnected or
		// startSequence.
		if (!isDisconnected()) {

			sender.useWakeOnLan = deviceInfo.hasBcFlag2();
			sender.retryWithMagicPacket = reliable;
			if (!sender.connect(deviceInfo.getIpAddress(), deviceInfo.getPort(), deviceInfo.getMacAddress(), deviceInfo.isOnkyoModel())) {
				
				notifyState(1);
				return;
			}
		}
		
		if (null != sequenceListener) {

			sequenceListener.onConnected(this);
		}
		
		// Installed before startSequence so replies to its first command are routed.
		sender.setCallback(responseListener);

		startSequence(deviceInfo);
	}

	protected final boolean isDisconnected() {

		// A null device also counts as disconnected.
		return null == device || device.isConnected();
	}

	protected boolean prepare(DeviceInfo deviceInfo) {
		
		return true;
	}
	
	/**
	 * Returns to state 0 with no timer, callback, dispatcher or listener; the sender is stopped
	 * but not released.
	 */
	public void reset() {

		if (null != timer) {

			timer.cancel();
			timer = null;
		}

		sender.setCallback(null);
		sender.stop();

		if (null != currentCommand) {

			currentCommand.clearItems();
			currentCommand = null;
		}
		state = 0;
		sequenceListener = null;
	}

	protected void startSequence(DeviceInfo deviceInfo) {
		
		final Runnable postSender = new NotifyRunnable(this);
		device.post(postSender);

		notifyState(0);
	}

	public final boolean isReady() {

		return state == 3;
	}

	protected final void startTimeout() {

		TimeoutCallback callback = new TimeoutCallback(this);
		
		timer = new CountdownTimer();
		// On expiry TimeoutCallback posts a TimeoutRunnable to the front of the device queue.
		timer.start(75000, callback);
	}
	
	/**
	 * Teardown that works like reset but also releases the sender and leaves state unchanged.
	 */
	final void release() {

		sequenceListener = null;

		if (null != this.sender) {

			this.sender.stop();
			this.sender.release();
		}

		if (timer != null) {

			timer.cancel();
			timer = null;
		}
		if (null != currentCommand) {

			currentCommand.clearItems();
			currentCommand = null;
		}
	}
}
