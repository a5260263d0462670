/*
 * Connect sequence that begins with startSearch rather than a direct connect. pendingRetry and
 * searchedBefore are always cleared. firstAttempt and autoMatch are false for a manual IP address
 * and true for any other setting. prepare drops the manager's pending entry, and onTargetStart
 * applies the IP setting with false.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class PartialIpConnection extends ConnectSequence {
    final CategoryManager owner;

	PartialIpConnection(CategoryManager man, DeviceRecord settings, ReadyListener callback)
	{
		super(man, settings, callback);
        owner = man;
	}

	@Override
	final void prepare()
	{
		owner.pending = null;
	}

	@Override
	final void startConnect(DeviceRecord device)
	{
		pendingRetry = false;
		searchedBefore = false;
		
		switch (device.ipSetting) {
		
		  case IP_ADDRESS_MANUAL:
			firstAttempt = false;
			autoMatch = false;
			break;
			
		  default:
			firstAttempt = true;
			autoMatch = true;
			break;
		}
		searching = false;
		startSearch(device);
	}

	@Override
	final void onTargetStart(DeviceRecord settings)
	{
		super.onTargetStart(settings);
		settings.applyIpSetting(false);
	}

	@Override
	final void onTargetEnd(DeviceRecord settings)
	{
		super.onTargetEnd(settings);
	}
}
