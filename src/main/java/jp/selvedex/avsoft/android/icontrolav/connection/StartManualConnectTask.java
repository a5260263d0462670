/*
 * Creates a PartialIpConnection for one record with the callback and stores it as the manager's
 * currentTask before starting it, so getErrorText shows its target address from then on.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class StartManualConnectTask implements Runnable {
    final CategoryManager owner;
    private final DeviceRecord category;
    private final ReadyListener callback;

    StartManualConnectTask(CategoryManager manager, DeviceRecord category2, ReadyListener readyListener) {
        this.owner = manager;
        this.category = category2;
        this.callback = readyListener;
    }

    @Override
    public final void run() {
        CategoryManager categoryManager = this.owner;
        ConnectSequence connectSequence = new PartialIpConnection(this.owner, this.category, this.callback);
        categoryManager.currentTask = connectSequence;
        connectSequence.start();
    }
}
