/*
 * Action that restarts a connection when built with retry true and does nothing otherwise.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;

final class RestartHandler implements Action {
    final ConnectSequence owner;
	private final DeviceRecord settings;
	private final boolean retry;

	RestartHandler(ConnectSequence sequence, boolean retry, DeviceRecord settings)
	{
		this.owner = sequence;
		this.retry = retry;
		this.settings = settings;
	}
	
	@Override
	public final void execute()
	{
		if (retry) {
			// A manual IP address posts a ConnectTask through the manager. Any other setting
			// reports result code 6 to the sequence on this call.
			switch (settings.ipSetting) {
              case IP_ADDRESS_MANUAL:
    			  Log2.info("Communication", "Restart Connect Sequence");
    			  ConnectTask task = new ConnectTask(this, settings);
    			  CategoryManager.post(owner.manager, task);
				  break;
				
              default:
				  Log2.info("Communication", "Different Device Error");
				  ConnectSequence.onConnectResult(owner, settings, 6);
				  break;
			}
		}
	}
}
