/*
 * Creates an AutoIpConnection for the record and stores it as currentTask. forceReconnect is set
 * to true before start is called, so the sequence already carries the flag when it starts.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class StartSecureConnectTask implements Runnable {
    final CategoryManager owner;
    private final DeviceRecord category;
    private final ReadyListener callback;

    StartSecureConnectTask(CategoryManager manager, DeviceRecord category2, ReadyListener readyListener) {
        this.owner = manager;
        this.category = category2;
        this.callback = readyListener;
    }

    @Override
    public final void run() {
        this.owner.currentTask = new AutoIpConnection(this.owner, this.category, this.callback);
        this.owner.currentTask.forceReconnect = true;
        this.owner.currentTask.start();
    }
}
