/*
 * Creates a FullIpConnection from the manager and callback alone, with no record given, stores it
 * as currentTask for getErrorText, then starts it.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class StartConnectTask implements Runnable {
    final CategoryManager owner;
    private final ReadyListener callback;

    StartConnectTask(CategoryManager manager, ReadyListener readyListener) {
        this.owner = manager;
        this.callback = readyListener;
    }

    @Override
    public final void run() {
        CategoryManager categoryManager = this.owner;
        ConnectSequence connectSequence = new FullIpConnection(this.owner, this.callback);
        categoryManager.currentTask = connectSequence;
        connectSequence.start();
    }
}
