/*
 * Resets every category of a CategoryManager, then either runs a full connection sequence or
 * reports readiness at once. When searchFirst is set, each category is refilled from a built-in
 * device list instead of keeping prior results. Type 0 gets the supported devices for the release
 * generation of the connection handler's name, type 1 gets demo devices, and each refilled
 * category is set to automatic IP. The same flag becomes the manager's offlineMode. With
 * useSequence, a FullIpConnection is stored as the manager's current task, given the ReadyListener
 * and started; otherwise the listener is notified directly.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import jp.selvedex.avsoft.android.icontrolav.common.Common.eSettingIpAddress;
import jp.selvedex.avsoft.android.icontrolav.download.CheckVersionUp;
import jp.selvedex.avsoft.android.icontrolav.download.DownloadPriority;

final class ConnectRunnable
        implements Runnable {

    final CategoryManager manager;
    private final boolean searchFirst;
    private final boolean useSequence;
    private final ReadyListener callback;

    ConnectRunnable(final CategoryManager manager,
                    final boolean searchFirst,
                    final boolean useSequence,
                    final ReadyListener callback) {
        this.manager = manager;
        this.searchFirst = searchFirst;
        this.useSequence = useSequence;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A stop left by an earlier run is cleared before any category state is cleared below.
        CategoryManager.clearStopped(this.manager);
        // Release comes first so each category gives up its current connection before its device
        // list and selection are wiped.
        for (DeviceRecord category : (Iterable<DeviceRecord>) this.manager.categorySet) {
            CategoryManager.release(this.manager, category);
            if (this.searchFirst) {
                this.manager.resetURLs(category);
            }
            String targetName = null;
            if (this.manager.connectionHandler == null) {
                targetName = null;
            } else {
                targetName = this.manager.connectionHandler.getName();
            }
            DeviceRecord target = category;
            boolean searchFirst = this.searchFirst;
            // Devices and selection are cleared for every category, whether or not searchFirst
            // refills them below.
            target.devices.clear();
            target.setSelected(null);
            if (searchFirst) {
                switch (target.type) {
                    case 0:
                        DownloadPriority priority = CheckVersionUp.getInstance().getExternalProperties().getReleaseGeneration(targetName);
                        if (DeviceRegistry.addSupportedDevices(target.devices, priority) > 0) {
                            // addSupportedDevices returns a count; only a positive count selects
                            // the first device, so an empty list leaves the selection null.
                            target.setSelected(target.devices.isEmpty() ? null : target.devices.get(0));
                        }
                        break;
                    case 1:
                        if (DeviceRegistry.addDemoDevices(target.devices) > 0) {
                            target.setSelected(target.devices.get(0));
                        }
                        break;
                    default:
                        break;
                }
                // Automatic IP is set only for refilled categories; without searchFirst the IP
                // setting is left as it was.
                target.ipSetting = eSettingIpAddress.IP_ADDRESS_AUTO;
            }
        }
        this.manager.offlineMode = this.searchFirst;
        if (this.useSequence) {
            ConnectSequence fullSequence = new FullIpConnection(this.manager, this.callback);
            this.manager.currentTask = fullSequence;
            fullSequence.start();
            return;
        }
        // Without a sequence the published status is cleared with null before the listener hears
        // that the manager is ready.
        this.manager.dispatchConnectionStatus(null);
        CategoryManager.notifyReady(this.manager, this.callback);
    }
}
