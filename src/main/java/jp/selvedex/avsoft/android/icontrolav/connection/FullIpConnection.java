/*
 * Connect sequence that sets every connection flag from the device's IP setting and never waits
 * for devices. A manual IP address clears pendingRetry, firstAttempt, autoMatch and
 * searchedBefore, and any other setting sets all four. prepare drops the manager's pending entry
 * before a run.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.common.Common.eFlgStatus;

final class FullIpConnection extends ConnectSequence {
    final CategoryManager owner;
	
	FullIpConnection (CategoryManager man, ReadyListener callback)
	{
		super(man, callback);
        owner = man;
	}

	FullIpConnection (CategoryManager man, DeviceRecord settings, ReadyListener callback)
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
		switch (device.ipSetting) {
          case IP_ADDRESS_MANUAL:
			pendingRetry = false;
			firstAttempt = false;
			
			autoMatch = false;
			searchedBefore = false;
			break;
			
		  default:
			pendingRetry = true;
			firstAttempt = true;
			autoMatch = true;
			searchedBefore = true;
			break;
		}
		// searching is cleared in both cases before the sequence starts.
		searching = false;

		startConnectSequence(device);
	}
	
	@Override
	final boolean shouldWaitForDevices()
	{
		return false;
	}

	@Override
	final void onTargetStart(DeviceRecord settings)
	{
		super.onTargetStart(settings);
		settings.applyIpSetting(false);
	}

	@Override
	final void onTargetEnd(DeviceRecord device)
	{
		// After the base handling, all five status flags become YES and the IP setting is
		// reapplied with the manager's offline state. onTargetStart applies it with false instead.
		super.onTargetEnd(device);
		device.upnpStatus = eFlgStatus.YES;
		device.manualStatus = eFlgStatus.YES;
		device.ssdpStatus = eFlgStatus.YES;
		device.eventStatus = eFlgStatus.YES;
		device.remoteStatus = eFlgStatus.YES;
		device.applyIpSetting(owner.isOffline());
	}
}
