/*
 * Runnable that connects a device through CategoryManager. It reads the manager, status listener
 * and force flag from the RestartHandler's sequence when it runs, not when it is built.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class ConnectTask implements Runnable {
	final RestartHandler parent;
	private final DeviceRecord settings;
	
	ConnectTask(RestartHandler p1, DeviceRecord p2)
	{
		this.parent = p1;
		this.settings = p2;
	}
	
	@Override
	public final void run()
	{
		CategoryManager.connectDevice(parent.owner.manager,
				settings,
				settings.getSelected(),
				parent.owner.statusListener,
				parent.owner.forceReconnect
        );
	}
}
