/*
 * Connect sequence that goes straight to startConnectSequence, with the retry, first-attempt and
 * prior-search flags all cleared. Only autoMatch varies: it is false for a manually set IP address
 * and true for any other setting. prepare does nothing, and each finished target gets its
 * manualStatus set to YES.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.common.Common.eFlgStatus;

final class AutoIpConnection extends ConnectSequence {
    final CategoryManager owner;

	AutoIpConnection(CategoryManager man, DeviceRecord settings, ReadyListener callback)
	{
		super(man, settings, callback);
        owner = man;
	}

	@Override
	final void prepare()
	{}
	
	@Override
	final void startConnect(DeviceRecord device)
	{
		pendingRetry = false;
		firstAttempt = false;
		searchedBefore = false;
		
		switch (device.ipSetting) {
		  case IP_ADDRESS_MANUAL:
			autoMatch = false;
			break;
			
		  default:
			autoMatch = true;
			break;
		}
		searching = false;
		
		startConnectSequence(device);
	}

	@Override
	final void onTargetStart(DeviceRecord settings)
	{
		super.onTargetStart(settings);
	}

	@Override
	final void onTargetEnd(DeviceRecord device)
	{
		super.onTargetEnd(device);
		device.manualStatus = eFlgStatus.YES;
	}
}
